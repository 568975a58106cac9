/*
 * Rewrites com.mysema.query package names to their com.querydsl counterparts inside the model's
 * code fields. The four regex replacements are handed to CodeProcessingUtils. process applies them
 * throughout the model, and processPackageChange applies them to a single code string.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.codefield.CodeProcessingUtils;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Pattern;

import org.javatuples.Pair;

/**
 * Renames references to the com.mysema.query packages to the corresponding com.querydsl packages
 * in the Java code fragments of the model
 */
public class PackageMysemaConverter846 implements IOldModelConverter {

  /**
   * Each pattern allows spaces around the dots, must not follow a word character or a dot, and
   * captures the com prefix as group 1 so that the replacement keeps its original spacing.
   */
  private final Pattern querydslSqlPattern = Pattern
      .compile("(?<=[^\\w\\.]|^)(com\\s*\\.\\s*)(?:mysema\\s*\\.\\s*query\\s*\\.\\s*sql)(?=\\W|$)");
  private final Pattern typesPattern = Pattern
      .compile("(?<=[^\\w\\.]|^)(com\\s*\\.\\s*)(?:mysema\\s*\\.\\s*query\\s*\\.\\s*types\\s*)(?=\\W|$)");
  private final Pattern codegenPattern = Pattern
      .compile("(?<=[^\\w\\.]|^)(com\\s*\\.\\s*)(?:mysema\\s*\\.\\s*query\\s*\\.\\s*codegen\\s*)(?=\\W|$)");
  private final Pattern corePattern = Pattern
      .compile("(?<=[^\\w\\.]|^)(com\\s*\\.\\s*)(?:mysema\\s*\\.\\s*query\\s*)(?=\\W|$)");

  /**
   * The sql, types and codegen entries come before the plain mysema.query entry, since that one
   * also matches the start of longer names such as com.mysema.query.sql. For example,
   * com.mysema.query.types.Path becomes com.querydsl.core.types.Path.
   */
  private List<Pair<Pattern, String>> replacements = Arrays.asList(
          new Pair<>(querydslSqlPattern, "$1querydsl.sql"),
          new Pair<>(typesPattern, "$1querydsl.core.types"),
          new Pair<>(codegenPattern, "$1querydsl.codegen"),
          new Pair<>(corePattern, "$1querydsl.core")
      );

  @Override
  public void process(OMModel model, Consumer<ConversionLogEntry> issueConsumer) {
    CodeProcessingUtils.changeCodeFieldsDeep(model, replacements);
  }

  public String processPackageChange(String codeField) {
    return CodeProcessingUtils.changeCodeField(codeField, replacements);
  }

  @Override
  public String getUuidStr() {
    return "e4f14fd7-1c4a-42e9-b91d-db2415f475db";
  }
}
