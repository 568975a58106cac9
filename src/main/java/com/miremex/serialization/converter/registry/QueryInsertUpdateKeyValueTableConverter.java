/*
 * Rewrites the Query, Insert, Update and Key Value Table statements stored in an old model's XML
 * as generated functions, plus a cache variable for key-value tables, on the container that owns
 * them. While loading, preprocessElement queues each container element with its XML. Afterwards,
 * process first warns about code that instantiates statement classes the model lacks, then
 * converts each queued container in turn. Converting a container reads the statement descriptors
 * under its Connectivity child, picks identifier quotes from the named database's type, and builds
 * SQL and Java bodies. It also collects regex rewrites that point old call sites such as
 * name.execute( at the new function names.
 */
package com.miremex.serialization.converter.registry;

import static com.miremex.objectmodel.OM8.newAME;
import static com.miremex.objectmodel.elements.util.ModelUtilities.findByName;
import static com.miremex.objectmodel.elements.util.ModelUtilities.getModel;
import static com.miremex.objectmodel.elements.util.ModelUtilities.visitChildrenDeep;
import static com.miremex.objectmodel.elements.util.StringUtilities.NL;
import static com.miremex.objectmodel.elements.util.StringUtilities.SIMPLE_NAME_PATTERN;
import static com.miremex.objectmodel.elements.util.StringUtilities.fixLineSeparators;
import static com.miremex.objectmodel.elements.util.StringUtilities.isEmpty;
import static com.miremex.util.CodeParsingUtils.parseJavaCompilationUnit;
import static java.util.Collections.emptyMap;
import static java.util.stream.Collectors.toMap;
import static java.util.stream.Collectors.toSet;

import com.miremex.codefield.CodeProcessingUtils;
import com.miremex.objectmodel.elements.AccessTypeEnum;
import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.OMAbstractContainerElement;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMJavaClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.experiment.OMExperiment;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.graphical.OMFunction;
import com.miremex.objectmodel.elements.graphical.ReturnModificatorEnum;
import com.miremex.objectmodel.elements.graphical.connectivity.DatabaseTypeEnum;
import com.miremex.objectmodel.elements.graphical.connectivity.OMDatabase;
import com.miremex.objectmodel.elements.graphical.variables.OMCollectionVariable;
import com.miremex.objectmodel.elements.graphical.variables.OMPlainVariable;
import com.miremex.objectmodel.elements.references.OMItemReference;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.serialization.IOMSerializerContext;
import com.miremex.serialization.Product;
import com.miremex.serialization.SerializationUtils;
import com.miremex.serialization.converter.IOMSerializerContextAwareConverter;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.serialization.converter.IOldXMLModelConverter;
import com.miremex.ui.ConversionLogEntry;
import com.miremex.ui.ConverterMessages;
import com.miremex.ui.MessageSeverity;
import com.miremex.ui.ProductMessages;
import com.miremex.ui.AgentUtilities;
import com.miremex.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.UnaryOperator;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.val;

import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.FieldDeclaration;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.jdt.core.dom.VariableDeclarationFragment;
import org.javatuples.Pair;
import org.jdom2.Element;

/**
 * Converts Query, Insert, Update, and Key Value Table elements to functions.
 */

public class QueryInsertUpdateKeyValueTableConverter
    implements IOMSerializerContextAwareConverter, IOldModelConverter, IOldXMLModelConverter {

  /**
   * Read from the QueryType child with valueOf, so the text must be exactly a constant name. TABLE
   * produces SELECT * FROM the table name; SQL uses the stored statement, trimmed.
   */
  public enum QueryTypeEnum {
    TABLE,
    SQL
  }

  /**
   * Selects the mapping target. ACTIVE_OBJECT adds one agent per row to an embedded population;
   * COLLECTION adds one new element instance per row to a collection variable.
   */
  public enum QueryMappingTypeEnum {
    ACTIVE_OBJECT,
    COLLECTION
  }

  /**
   * Containers and their XML in arrival order. preprocessElement appends to this list, process
   * reads it, and reset empties it, so a converter instance can be reused between loads.
   */
  private final List<Pair<OMAbstractContainerElement, Element>> pendingElements =
      new LinkedList<>();
  /**
   * Stays Personal until a serializer context supplies the real product, and under Personal any
   * container that holds a statement fails conversion.
   */
  private Product product = Product.Personal;

  @Override
  public void setOMSerializerContext(IOMSerializerContext context) {
    product = context.getProduct();
  }

  /**
   * Only container elements are queued; other elements pass through untouched because only
   * containers are asked for databases and Connectivity children later.
   */
  @Override
  public void preprocessElement(OMAbstractModelElement modelElement, Element xmlElement) {
    if (modelElement instanceof OMAbstractContainerElement omAbstractContainerElement) {
      pendingElements.add(Pair.with(omAbstractContainerElement, xmlElement));
    }
  }

  @Override
  public void reset() {
    pendingElements.clear();
  }

  @Override
  public void process(OMModel model, Consumer<ConversionLogEntry> issueHandler) {
    // The scan for missing statement classes covers the whole model and runs once, before any
    // container is converted.
    reportMissingClassUsages(model, issueHandler);
    for (val pendingEntry : pendingElements) {
      val modelElement = pendingEntry.getValue0();
      val xmlElement = pendingEntry.getValue1();
      val converted = convertContainer(model, modelElement, xmlElement, issueHandler);
      // A false result means the product does not support these statements. One warning naming the
      // product is logged against that container, and the loop stops, so later queued containers
      // are left unconverted. convertContainer returns false while it is still reading
      // descriptors, so nothing has been added to the failing container at that point.
      if (!converted) {
        issueHandler.accept(
            new ConversionLogEntry(
                model,
                MessageSeverity.WARNING,
                modelElement,
                ProductMessages.PRODUCT_NOT_SUPPORTED,
                Product.formatProductName(product)));
        break;
      }
    }
  }

  /**
   * Joins the labels of statement kinds that have no top-level model child of the same name into
   * an alternation. For example, if none exist, the pattern becomes
   * \bnew\s+(?:Query|Insert|Update|KeyValueTable)\s*\( and any code field containing new Query( is
   * flagged.
   */
  private void reportMissingClassUsages(OMModel model, Consumer<ConversionLogEntry> issueHandler) {
    String classNames =
        Arrays.stream(StatementKind.values())
            .map(k -> k.label)
            .filter(name -> ModelUtilities.findByName(model.getChildren(), name) == null)
            .collect(Collectors.joining("|"));
    // When every label names an existing top-level child, nothing is scanned. This also avoids
    // compiling an empty alternation that would match any "new (".
    if (classNames.isEmpty()) {
      return;
    }
    Pattern instantiationPattern = Pattern.compile("\\bnew\\s+(?:" + classNames + ")\\s*\\(");
    // A LinkedHashSet gives one warning per code field owner even when several of its fields
    // match, and keeps the visit order of the first match.
    Set<OMAbstractModelElement> foundElements = new LinkedHashSet<>();
    CodeProcessingUtils.visitCodeFieldsDeep(
        model,
        new CodeProcessingUtils.ReadOnlyCodeFieldVisitor() {
          @Override
          public void visitCode(OMAbstractModelElement codeFieldOwner, String text) {
            if (text != null && instantiationPattern.matcher(text).find()) {
              foundElements.add(codeFieldOwner);
            }
          }
        });
    // The message always lists all four labels, whichever of them are actually missing.
    String messageTemplate =
        String.format(
            ConverterMessages.importedMessage,
            Arrays.stream(StatementKind.values()).map(k -> k.label).collect(Collectors.joining(", ")),
            "Database");
    foundElements.stream()
        .map(
            e ->
                new ConversionLogEntry(
                    model, MessageSeverity.WARNING, e, messageTemplate))
        .forEach(issueHandler);
  }

  @Override
  public String getUuidStr() {
    return "506d1de3-06df-4131-9e88-e43f1768e3d8";
  }

  /**
   * Returns false only when the product disallows statements and at least one statement element
   * exists; it returns true when there is no Connectivity child, no statements, or after a full
   * conversion. The steps run in a fixed order: parse every descriptor, assign quotes, gather used
   * names, generate elements and rewrites, apply the rewrites to the container's code fields, and
   * only then attach the generated elements with addModelElement.
   */
  private boolean convertContainer(
      OMModel model,
      OMAbstractContainerElement modelElement,
      Element xmlElement,
      Consumer<ConversionLogEntry> issueHandler) {
    Element connElement = xmlElement.getChild(Nodes.CONNECTIVITY);
    if (connElement == null) {
      return true;
    }
    // An exhaustive switch expression over the product enum. Personal disallows statements, while
    // Professional and University allow them; a new product constant would stop this from
    // compiling until it is handled here.
    boolean defaultSupportsMappings =
        switch (product) {
          case Personal -> false;
          case Professional, University -> true;
        };
    // First, parse all descriptors.
    val descriptors = new ArrayList<StatementDescriptor>();
    // Walking the kinds in enum order groups the descriptors by kind: all queries first, then
    // inserts, updates and key-value tables. That is the order in which functions are generated
    // and claim their unique names.
    for (StatementKind kind : StatementKind.values()) {
      String nodeName =
          switch (kind) {
            case QUERY -> Nodes.QUERY;
            case INSERT -> Nodes.INSERT;
            case UPDATE -> Nodes.UPDATE;
            case KEY_VALUE_TABLE -> Nodes.KEY_VALUE_TABLE;
          };
      for (Element statementXml : connElement.getChildren(nodeName)) {
        // The check sits inside the child loop, so under Personal a container whose Connectivity
        // block has no statement children still converts successfully.
        if (!defaultSupportsMappings) {
          return false;
        }
        StatementDescriptor d = readDescriptor(statementXml);
        d.kind = kind;
        d.element = statementXml;
        descriptors.add(d);
      }
    }
    if (descriptors.isEmpty()) {
      return true;
    }
    // Now process each.
    val databases =
        modelElement.getDatabases().stream()
            .collect(toMap(OMDatabase::getName, e -> e));
    for (StatementDescriptor d : descriptors) {
      // The descriptor's databaseCode text is used as a database name here. If it names no
      // database on this container, for instance because it is an expression, the descriptor keeps
      // null quotes. ensureIdentifierQuotes later fills those with the default and logs a warning.
      OMDatabase db = databases.get(d.databaseCode);
      if (db == null) {
        continue;
      }
      DatabaseTypeEnum databaseType = db.getDatabaseType();
      if (databaseType == DatabaseTypeEnum.OTHER) {
        String connectionUrl = db.getConnectionURL();
        String driverClass = db.getJdbcDriverClassName();
        if (containsIgnoreCase(connectionUrl, DatabaseDriver.MYSQL.getValue())
            || containsIgnoreCase(driverClass, DatabaseDriver.MYSQL.getValue())) {
          databaseType = DatabaseTypeEnum.MARIADB;
        } else if (containsIgnoreCase(connectionUrl, DatabaseDriver.MARIADB.getValue())
            || containsIgnoreCase(driverClass, DatabaseDriver.MARIADB.getValue())) {
          databaseType = DatabaseTypeEnum.MARIADB;
        } else if (containsIgnoreCase(connectionUrl, DatabaseDriver.ORACLE.getValue())
            || containsIgnoreCase(driverClass, DatabaseDriver.ORACLE.getValue())) {
          databaseType = DatabaseTypeEnum.ORACLE;
        } else if (containsIgnoreCase(connectionUrl, DatabaseDriver.POSTGRESQL.getValue())
            || containsIgnoreCase(driverClass, DatabaseDriver.POSTGRESQL.getValue())) {
          databaseType = DatabaseTypeEnum.POSTGRESQL;
        }
      }
      applyIdentifierQuotes(d, databaseType);
    }
    // Helper for generating good names
    val allUsedNames = new HashSet<String>();
    // Names of every descendant of the container go into this set, which is shared by all
    // statements of the container. getUniqueName checks it for generated function, variable and
    // local names.
    visitChildrenDeep(modelElement.getChildren(), $ -> true, e -> allUsedNames.add(e.getName()));
    // Convert each statement
    val replacePatterns = new ArrayList<Pair<Pattern, String>>();
    val converted = new ArrayList<OMAbstractModelElement>();
    for (StatementDescriptor descriptor : descriptors) {
      List<OMAbstractModelElement> elements =
          switch (descriptor.kind) {
            case QUERY ->
                convertQuery(model, modelElement, descriptor, allUsedNames, replacePatterns, issueHandler);
            case INSERT ->
                convertInsert(model, modelElement, descriptor, allUsedNames, replacePatterns, issueHandler);
            case UPDATE ->
                convertUpdate(model, modelElement, descriptor, allUsedNames, replacePatterns, issueHandler);
            case KEY_VALUE_TABLE ->
                convertKeyValueTable(
                    model, modelElement, descriptor, allUsedNames, replacePatterns, issueHandler);
          };
      // The descriptor's exclusion flag is copied to every element generated from it, including
      // the key-value cache variable and the mapping function.
      if (descriptor.excludeFromBuild) {
        elements.forEach(e -> e.setExcludeFromBuild(true));
      }
      converted.addAll(elements);
    }
    CodeProcessingUtils.changeCodeFieldsDeep(modelElement, replacePatterns, null);
    converted.forEach(modelElement::addModelElement);
    return true;
  }

  /**
   * Sets the quote pair placed around column names. For a column id, this gives "id" on
   * PostgreSQL, `id` on MariaDB, bare id on Oracle, and [id] for anything else, including OTHER
   * databases that matched no known driver.
   */
  private void applyIdentifierQuotes(
      StatementDescriptor descriptor, DatabaseTypeEnum databaseType) {
    switch (databaseType) {
      case POSTGRESQL:
        descriptor.openQuote = "\"";
        descriptor.closeQuote = "\"";
        break;
      case ORACLE:
        descriptor.openQuote = "";
        descriptor.closeQuote = "";
        break;
      case MARIADB:
        descriptor.openQuote = "`";
        descriptor.closeQuote = "`";
        break;
      default:
        descriptor.openQuote = "[";
        descriptor.closeQuote = "]";
        break;
    }
  }

  /**
   * Generates <name>_execute returning int. Every MappingTable child runs through the same
   * prepared statement, but the SET column list comes only from the first mapping's pairs. With
   * pairs (a,x),(b,y), key column id and MariaDB quotes, the SQL is UPDATE tbl SET `a` = ?, `b` =
   * ? WHERE `id` = ?, and the body binds x, y and the key value to parameters 1, 2 and 3.
   */
  private List<OMAbstractModelElement> convertUpdate(
      OMModel model,
      OMAbstractContainerElement container,
      StatementDescriptor descriptor,
      Set<String> usedNames,
      List<Pair<Pattern, String>> replacePatterns,
      Consumer<ConversionLogEntry> issueHandler) {
    String keyColumnName = descriptor.element.getChildText(Nodes.UPDATE_KEY_COLUMN_NAME);
    List<ParameterMapping> parameterMappings = new ArrayList<>();
    for (Element statementXml : descriptor.element.getChildren(Nodes.UPDATE_MAPPINGS)) {
      ParameterMapping mapping = new ParameterMapping();
      parameterMappings.add(mapping);
      mapping.keyValue = statementXml.getChildText(Nodes.MAPPING_TABLE_KEY_VALUE);
      mapping.mapPairs = readMapPairs(statementXml);
    }
    List<OMAbstractModelElement> generatedElements = new ArrayList<>();
    OMFunction function = createFunction(descriptor, container, issueHandler);
    function.setName(
        ModelUtilities.getUniqueName(descriptor.name + Suffixes.EXECUTE, usedNames));
    function.setReturnModificator(ReturnModificatorEnum.RETURNS_VALUE);
    function.setReturnType("int");
    StringBuilder functionBody = new StringBuilder();
    // Without mappings, the body is just return 0; no SQL is built and no quote warning can be
    // raised.
    if (!parameterMappings.isEmpty()) {
      // The local name is made unique against the model's names so that the generated local cannot
      // shadow a model element used in value expressions.
      String preparedStatementVar = ModelUtilities.getUniqueName("st", usedNames);
      ensureIdentifierQuotes(descriptor, model, function, issueHandler);
      // The table name is inserted exactly as stored, while column names are wrapped in the
      // descriptor's quotes, so ensureIdentifierQuotes must run before this line.
      String sql =
          "UPDATE "
              + descriptor.tableName
              + " SET "
              + parameterMappings.get(0).mapPairs.stream()
                  .map(Pair::getValue0)
                  .map(name -> descriptor.openQuote + name + descriptor.closeQuote + " = ?")
                  .collect(Collectors.joining(", "))
              + " WHERE "
              + descriptor.openQuote
              + keyColumnName
              + descriptor.closeQuote
              + " = ?";
      // The SQL passes through prepareUserTextForCodegen before it is placed inside a Java string
      // literal in the generated try-with-resources header.
      functionBody
          .append("try (var ")
          .append(preparedStatementVar)
          .append(" = ")
          .append(getDatabaseCodeExpression(descriptor))
          .append(".getConnection().prepareStatement(")
          .append(NL)
          .append("\t\t\"")
          .append(ModelUtilities.prepareUserTextForCodegen(sql))
          .append("\")) {")
          .append(NL);
      String returnValueVar = ModelUtilities.getUniqueName("ret", usedNames);
      // A single mapping returns the executeUpdate count directly. Several mappings sum their
      // counts into a uniquely named ret local, so three mappings that each update one row return
      // 3.
      boolean manyMappingsStatement = parameterMappings.size() > 1;
      if (manyMappingsStatement) {
        functionBody
            .append("\tint ")
            .append(returnValueVar)
            .append(" = 0;")
            .append(NL)
            .append(NL);
      }
      for (ParameterMapping mapping : parameterMappings) {
        val pairs = mapping.mapPairs;
        for (int j = 0; j < pairs.size(); ++j) {
          functionBody
              .append("\t")
              .append(preparedStatementVar)
              .append(".setObject(")
              .append(j + 1)
              .append(", ")
              .append(pairs.get(j).getValue1())
              .append(");")
              .append(NL);
        }
        // The key value is bound at index pairs.size()+1, the single WHERE placeholder after all
        // SET placeholders.
        functionBody
            .append("\t")
            .append(preparedStatementVar)
            .append(".setObject(")
            .append(pairs.size() + 1)
            .append(", ")
            .append(mapping.keyValue)
            .append(");")
            .append(NL)
            .append('\t')
            .append(manyMappingsStatement ? returnValueVar + " += " : "return ")
            .append(preparedStatementVar)
            .append(".executeUpdate();")
            .append(NL);
        if (manyMappingsStatement) {
          functionBody.append(NL);
        }
      }
      if (manyMappingsStatement) {
        functionBody.append("\treturn ").append(returnValueVar).append(';').append(NL);
      }
      // A SQLException is passed to the generated error(...) call with a message such as Update
      // 'name': Error executing statement.
      functionBody
          .append("} catch (SQLException e) {")
          .append(NL)
          .append('\t')
          .append("throw error(e, \"")
          .append(descriptor.kind.label)
          .append(" '")
          .append(descriptor.name)
          .append("': Error executing statement\");")
          .append(NL)
          .append("}");
    } else {
      functionBody.append("return 0;");
    }
    function.setBody(functionBody.toString());
    generatedElements.add(function);
    // Call sites of the form name.execute( become <function>(, with the arguments left as they
    // were.
    replacePatterns.add(
        Pair.with(buildExecutePattern(descriptor, "execute"), function.getName()));
    return generatedElements;
  }

  /**
   * Each MapPair yields (First, Second); a missing child gives null in that slot. Stream.toList
   * returns an unmodifiable list.
   */
  private static List<Pair<String, String>> readMapPairs(Element xml) {
    return xml.getChildren(Nodes.MAP_PAIR).stream()
        .map(e -> Pair.with(e.getChildText(Nodes.FIRST), e.getChildText(Nodes.SECOND)))
        .toList();
  }

  /**
   * Generates <name>_execute returning the row count of a single-row insert. With pairs
   * (a,x),(b,y) on PostgreSQL, the SQL is INSERT INTO tbl ("a", "b") VALUES (?, ?), and the body
   * binds x then y. With no pairs the function returns 0.
   */
  private List<OMAbstractModelElement> convertInsert(
      OMModel model,
      OMAbstractContainerElement container,
      StatementDescriptor descriptor,
      Set<String> usedNames,
      List<Pair<Pattern, String>> replacePatterns,
      Consumer<ConversionLogEntry> issueHandler) {
    List<Pair<String, String>> pairs = readMapPairs(descriptor.element);
    List<OMAbstractModelElement> generatedElements = new ArrayList<>();
    OMFunction function = createFunction(descriptor, container, issueHandler);
    function.setName(
        ModelUtilities.getUniqueName(descriptor.name + Suffixes.EXECUTE, usedNames));
    function.setReturnModificator(ReturnModificatorEnum.RETURNS_VALUE);
    function.setReturnType("int");
    StringBuilder functionBody = new StringBuilder();
    if (!pairs.isEmpty()) {
      String preparedStatementVar = ModelUtilities.getUniqueName("st", usedNames);
      ensureIdentifierQuotes(descriptor, model, function, issueHandler);
      String sql =
          "INSERT INTO "
              + descriptor.tableName
              + " ("
              + pairs.stream()
                  .map(Pair::getValue0)
                  .map(name -> descriptor.openQuote + name + descriptor.closeQuote)
                  .collect(Collectors.joining(", "))
              + ") VALUES ("
              + Stream.generate(() -> "?").limit(pairs.size()).collect(Collectors.joining(", "))
              + ")";
      functionBody
          .append("try (var ")
          .append(preparedStatementVar)
          .append(" = ")
          .append(getDatabaseCodeExpression(descriptor))
          .append(".getConnection().prepareStatement(")
          .append(NL)
          .append("\t\t\"")
          .append(ModelUtilities.prepareUserTextForCodegen(sql))
          .append("\")) {")
          .append(NL);
      for (int j = 0; j < pairs.size(); ++j) {
        functionBody
            .append("\t")
            .append(preparedStatementVar)
            .append(".setObject(")
            .append(j + 1)
            .append(", ")
            .append(pairs.get(j).getValue1())
            .append(");")
            .append(NL);
      }
      functionBody
          .append('\t')
          .append("return ")
          .append(preparedStatementVar)
          .append(".executeUpdate();")
          .append(NL)
          .append("} catch (SQLException e) {")
          .append(NL)
          .append('\t')
          .append("throw error(e, \"")
          .append(descriptor.kind.label)
          .append(" '")
          .append(descriptor.name)
          .append("': Error executing statement\");")
          .append(NL)
          .append("}");
    } else {
      functionBody.append("return 0;");
    }
    function.setBody(functionBody.toString());
    generatedElements.add(function);
    replacePatterns.add(
        Pair.with(buildExecutePattern(descriptor, "execute"), function.getName()));
    return generatedElements;
  }

  /**
   * Quotes are still null only when convertContainer found no database for the descriptor. In that
   * case the bracket default is applied and a warning is attached to the function being generated.
   * Callers invoke this before concatenating quotes into SQL.
   */
  private void ensureIdentifierQuotes(
      StatementDescriptor descriptor,
      OMModel model,
      OMFunction function,
      Consumer<ConversionLogEntry> issueHandler) {
    if (descriptor.openQuote == null || descriptor.closeQuote == null) {
      applyIdentifierQuotes(descriptor, DatabaseTypeEnum.OTHER);
      issueHandler.accept(
          new ConversionLogEntry(
              model,
              MessageSeverity.WARNING,
              function,
              ConverterMessages.folderMessage,
              descriptor.kind.label,
              descriptor.name));
    }
  }

  /**
   * Generates a function named after the statement itself, made unique, that returns
   * LinkedHashMap<K,V>. The map is loaded lazily into a private <function>_internal variable that
   * starts as null, so the table is read only on the first call. Rows keep their order; a repeated
   * key overwrites the earlier value and triggers a generated warning with the key, the new value
   * and the old value.
   */
  private List<OMAbstractModelElement> convertKeyValueTable(
      OMModel model,
      OMAbstractContainerElement container,
      StatementDescriptor descriptor,
      Set<String> usedNames,
      List<Pair<Pattern, String>> replacePatterns,
      Consumer<ConversionLogEntry> issueHandler) {
    // Missing children become empty text, not null, because these strings are concatenated
    // straight into SQL and type names.
    String keyColumnName = nullToEmpty(descriptor.element.getChildText(Nodes.KVT_KEY_COLUMN_NAME));
    String valueColumnName =
        nullToEmpty(descriptor.element.getChildText(Nodes.KVT_VALUE_COLUMN_NAME));
    String keyColumnType = nullToEmpty(descriptor.element.getChildText(Nodes.KVT_KEY_COLUMN_TYPE));
    String valueColumnType =
        nullToEmpty(descriptor.element.getChildText(Nodes.KVT_VALUE_COLUMN_TYPE));
    List<OMAbstractModelElement> generatedElements = new ArrayList<>();
    OMFunction function = createFunction(descriptor, container, issueHandler);
    function.setName(ModelUtilities.getUniqueName(descriptor.name, usedNames));
    function.setReturnModificator(ReturnModificatorEnum.RETURNS_VALUE);
    function.setReturnType("LinkedHashMap<" + keyColumnType + ", " + valueColumnType + ">");
    OMPlainVariable internalVariable = newAME(OMPlainVariable.class, container);
    internalVariable.setAccessType(AccessTypeEnum.privateAccess);
    internalVariable.setName(
        ModelUtilities.getUniqueName(function.getName() + Suffixes.INTERNAL, usedNames));
    internalVariable.setType(function.getReturnType());
    internalVariable.setInitialValue(new CodeValue("null"));
    // The cache variable is placed 10 units right and down from the function so the two do not
    // overlap on the diagram.
    internalVariable.setX(function.getX() + 10.0);
    internalVariable.setY(function.getY() + 10.0);
    // Unlike insert and update, this check always runs, because the SELECT is always built.
    ensureIdentifierQuotes(descriptor, model, function, issueHandler);
    String sql =
        "SELECT "
            + descriptor.openQuote
            + keyColumnName
            + descriptor.closeQuote
            + ", "
            + descriptor.openQuote
            + valueColumnName
            + descriptor.closeQuote
            + " FROM "
            + descriptor.tableName;
    function.setBody(
        "if ("
            + internalVariable.getName()
            + " == null) {"
            + NL
            + "\t"
            + internalVariable.getName()
            + " = new LinkedHashMap<>();"
            + NL
            + "\ttry (var rs = "
            + getDatabaseCodeExpression(descriptor)
            + ".getResultSet("
            + NL
            + "\t\t\t\""
            + ModelUtilities.prepareUserTextForCodegen(sql)
            + "\")) {"
            + NL
            + "\t\twhile (rs.next()) {"
            + NL
            + "\t\t\tvar k = ("
            + keyColumnType
            + ") rs.getObject(1);"
            + NL
            + "\t\t\tvar v = ("
            + valueColumnType
            + ") rs.getObject(2);"
            + NL
            + "\t\t\tvar v2 = "
            + internalVariable.getName()
            + ".put(k, v);"
            + NL
            + "\t\t\tif (v2 != null) {"
            + NL
            + "\t\t\t\t"
            + "warning(\""
            + descriptor.kind.label
            + " '"
            + descriptor.name
            + "': Duplicate mapping for key '%s': value1='%s', value2='%s'\", k, v, v2);"
            + NL
            + "\t\t\t}"
            + NL
            + "\t\t}"
            + NL
            + "\t}"
            + NL
            + "}"
            + NL
            + "return "
            + internalVariable.getName()
            + ";");
    generatedElements.add(function);
    generatedElements.add(internalVariable);
    // Two rewrites are added for this statement. The first turns a whole name.execute() call into
    // f(). The second turns any bare use of the name that is not preceded by a dot and not
    // followed by ( or [ into f(); for example, prices.get(k) becomes f().get(k).
    replacePatterns.add(
        Pair.with(
            Pattern.compile(
                "(?<!\\.)\\b" + descriptor.name + "\\b\\s*\\.\\s*execute\\s*\\(\\s*\\)"),
            function.getName() + "()"));
    replacePatterns.add(
        Pair.with(
            Pattern.compile("(?<!\\.)\\b" + descriptor.name + "\\b(?!\\s*[\\(\\[])"),
            function.getName() + "()"));
    return generatedElements;
  }

  private static String nullToEmpty(String s) {
    return s != null ? s : "";
  }

  /**
   * Always generates <name>_execute returning the ResultSet of the table or SQL query. When a
   * mapping is requested and its target reference is present, it also generates a void
   * <name>_executeAndMap. That function loops over the rows, assigns each mapped field from the
   * column of the given name, then adds the result to a population or collection. It can
   * optionally be called from startup code.
   */
  private List<OMAbstractModelElement> convertQuery(
      OMModel model,
      OMAbstractContainerElement container,
      StatementDescriptor descriptor,
      Set<String> usedNames,
      List<Pair<Pattern, String>> replacePatterns,
      Consumer<ConversionLogEntry> issueHandler) {
    QueryTypeEnum queryType =
        QueryTypeEnum.valueOf(descriptor.element.getChildText(Nodes.QUERY_QUERY_TYPE));
    String sqlStatement = descriptor.element.getChildText(Nodes.QUERY_SQL_STATEMENT);
    // Boolean.parseBoolean treats a missing child or any text other than true, in any case, as
    // false.
    boolean executeOnStartup =
        Boolean.parseBoolean(descriptor.element.getChildText(Nodes.QUERY_EXECUTE_ON_STARTUP));
    boolean isMapping =
        Boolean.parseBoolean(descriptor.element.getChildText(Nodes.QUERY_IS_MAPPING));
    QueryMappingTypeEnum mappingType =
        QueryMappingTypeEnum.valueOf(descriptor.element.getChildText(Nodes.QUERY_MAPPING_TYPE));
    OMItemReference embeddedObjectReference =
        SerializationUtils.processItemReference(descriptor.element.getChild(Nodes.QUERY_EO_REFERENCE));
    OMItemReference collectionVariableReference =
        SerializationUtils.processItemReference(
            descriptor.element.getChild(Nodes.QUERY_COLLECTION_REFERENCE));
    List<Pair<String, String>> pairs = new ArrayList<>();
    for (Element pairXml : descriptor.element.getChildren(Nodes.MAP_PAIR)) {
      pairs.add(Pair.with(pairXml.getChildText(Nodes.FIRST), pairXml.getChildText(Nodes.SECOND)));
    }
    // If the reference for the chosen mapping type is absent, the query is converted as a plain
    // query without a mapping function.
    if (isMapping) {
      OMItemReference itemReference =
          switch (mappingType) {
            case ACTIVE_OBJECT -> embeddedObjectReference;
            case COLLECTION -> collectionVariableReference;
          };
      if (itemReference == null) {
        isMapping = false;
      }
    }
    List<OMAbstractModelElement> generatedElements = new ArrayList<>();
    String statementSql =
        switch (queryType) {
          case TABLE -> "SELECT * FROM " + descriptor.tableName;
          case SQL -> sqlStatement.trim();
        };
    // With a mapping, a null handler suppresses the info entry for the base function, and the
    // mapping function logs it instead, so each query logs one info entry either way.
    OMFunction function = createFunction(descriptor, container, isMapping ? null : issueHandler);
    function.setName(
        ModelUtilities.getUniqueName(descriptor.name + Suffixes.EXECUTE, usedNames));
    function.setReturnModificator(ReturnModificatorEnum.RETURNS_VALUE);
    function.setReturnType("ResultSet");
    function.setBody(
        "return "
            + getDatabaseCodeExpression(descriptor)
            + ".getResultSet(\""
            + ModelUtilities.prepareUserTextForCodegen(statementSql)
            + "\");");
    generatedElements.add(function);
    replacePatterns.add(
        Pair.with(buildExecutePattern(descriptor, "execute"), function.getName()));

    if (isMapping) {
      // The base function is shifted by 10 units, and the mapping function created next takes the
      // statement's original position.
      function.setX(function.getX() + 10.0);
      function.setY(function.getY() + 10.0);
      OMFunction mappingFunction = createFunction(descriptor, container, issueHandler);
      mappingFunction.setReturnModificator(ReturnModificatorEnum.VOID);
      mappingFunction.setName(
          ModelUtilities.getUniqueName(descriptor.name + Suffixes.EXECUTE_AND_MAP, usedNames));
      // Both executeAndMap() and executeAndMap(true) are rewritten to a no-argument call of the
      // mapping function.
      replacePatterns.add(
          Pair.with(
              Pattern.compile(
                  "(?<!\\.)\\b"
                      + descriptor.name
                      + "\\s*\\.\\s*executeAndMap\\(\\s*(?:true\\s*)?\\)"),
              mappingFunction.getName() + "()"));
      // Generate the code for the mapping function
      String dbResVar =
          ModelUtilities.getUniqueName(
              "rs", pairs.stream().map(Pair::getValue0).collect(toSet()));
      String mappingFunctionBody = "try (var " + dbResVar + " = " + function.getName() + "()) {" + NL
          + "\t" + "while (" + dbResVar + ".next()) {" + NL;
      String varNamePrefix;
      Map<String, String> fieldTypeMap;
      String afterAssignments;
      switch (mappingType) {
        // Requires the container to be an active object class, since the cast is unconditional.
        // The embedded object is looked up by reference name, and its agent class through the
        // embedded object's class reference; either may be missing, and a missing class leads to
        // the warning-comment path below.
        case ACTIVE_OBJECT -> {
          OMActiveObjectClass activeObjectClass = null;
          OMEmbeddedObject embeddedObject;
          String embeddedObjectName = embeddedObjectReference.getElementName();
          embeddedObject = findByName(
              ((OMActiveObjectClass)container).getEmbeddedObjects(), embeddedObjectName);
          if (embeddedObject != null) {
            activeObjectClass = findByName(
                model.getActiveObjectClasses(), embeddedObject.getAocReference().getElementName());
          }
          if (activeObjectClass != null) {
            val params = AgentUtilities.getParameters(activeObjectClass);
            fieldTypeMap = params.stream().collect(toMap(OMAbstractModelElement::getName,
                ModelUtilities::getGeneratedType));
            // When the mapped fields are exactly the agent's parameter set, each field becomes a
            // local and add_<population> receives them in parameter order. For example, parameters
            // speed and name with pairs for both give var speed = ...; var name = ...;
            // add_pop(speed, name). If any field is missing or extra, a new agent is created,
            // reset to defaults, assigned field by field, and moved with goToPopulation.
            if (pairs.stream().map(Pair::getValue0).collect(toSet()).equals(fieldTypeMap.keySet())) {
              varNamePrefix = "var ";
              afterAssignments = "\t\tadd_" + embeddedObject.getName() + "("
                  + params.stream().map(OMAbstractModelElement::getName).collect(Collectors.joining(", "))
                  + ");" + NL;
            } else {
              String agentVarName = ModelUtilities.getUniqueName("agent", usedNames);
              mappingFunctionBody += "\t\tvar " + agentVarName + " = new " + activeObjectClass.getName() + "();" + NL
                  + "\t\t" + agentVarName + ".setParametersToDefaultValues();" + NL;
              varNamePrefix = agentVarName + ".";
              afterAssignments =
                  "\t\t" + agentVarName + ".goToPopulation(" + embeddedObject.getName() + ");" + NL;
            }
          } else {
            // Without the agent class, the generated code carries a warning comment, every field
            // is typed as Object, and add_ receives the fields in mapping order.
            mappingFunctionBody += "\t\t// CONVERTER WARNING: Couldn't find agent type to determine its parameter types: " +
                embeddedObjectName + NL;
            fieldTypeMap = emptyMap();
            varNamePrefix = "var ";
            afterAssignments = "\t\tadd_" + embeddedObjectName + "("
                + pairs.stream().map(Pair::getValue0).collect(Collectors.joining(", ")) + ");" + NL;
          }
        }
        // The element class comes from the collection variable. If a Java class of that name
        // parses to exactly one top-level type declaration, its field types guide the choice of
        // getter. Only the first fragment of each field declaration is recorded, so in int a, b;
        // only a is typed.
        case COLLECTION -> {
          OMCollectionVariable collectionVariable = null;
          Map<String, String> typeMap = null;
          String varName = collectionVariableReference.getElementName();
          String elVarName = ModelUtilities.getUniqueName("item", usedNames);
          String elClassName = "Object";
          collectionVariable = findByName(container.getCollectionVariables(), varName);
          if (collectionVariable != null) {
            elClassName = collectionVariable.getElementClass();
            OMJavaClass javaClassElement = findByName(model.getJavaClasses(), elClassName);
            if (javaClassElement != null) {
              try {
                ASTNode compilationUnit = parseJavaCompilationUnit(javaClassElement.getText());
                if (compilationUnit instanceof CompilationUnit c) {
                  if (c.types().size() == 1) {
                    Object firstType = c.types().get(0);
                    if (firstType instanceof TypeDeclaration t) {
                      typeMap = new HashMap<>();
                      for (Object decl : t.bodyDeclarations()) {
                        if (decl instanceof FieldDeclaration fd
                            && !fd.fragments().isEmpty()
                            && fd.fragments().get(0) instanceof VariableDeclarationFragment v) {
                          typeMap.put(v.getName().toString(), fd.getType().toString());
                        }
                      }
                    }
                  }
                }
              } catch (Exception e) {
                Logger.log(e, "Couldn't get field types from JavaClass of collection variable %s : %s",
                    varName, elClassName);
              }
            }
            if (typeMap == null) {
              mappingFunctionBody +=
                  "\t\t// CONVERTER WARNING: Couldn't get field types from JavaClass of collection variable " +
                      varName + " : " + elClassName + NL;
            }
          } else {
            // A missing collection variable leaves the element class as Object, so the generated
            // code creates new Object() and assigns fields to it.
            mappingFunctionBody += "\t\t// CONVERTER WARNING: Couldn't find collection variable: " +
                varName + NL;
          }
          varNamePrefix = elVarName + ".";
          fieldTypeMap = typeMap != null ? typeMap : emptyMap();
          mappingFunctionBody += "\t\tvar " + elVarName + " = new " + elClassName + "();" + NL;
          afterAssignments = "\t\t" + varName + ".add(" + elVarName + ");" + NL;
        }
        default -> {
          issueHandler.accept(
              new ConversionLogEntry(
                  model,
                  MessageSeverity.ERROR,
                  function,
                  "INTERNAL ERROR: Couldn't process mapping for %s element '%s' with mapping type '%s'",
                  descriptor.kind.label,
                  descriptor.name,
                  mappingType));
          return generatedElements;
        }
      }
      // Each pair assigns a field from a column looked up by label. The field's declared type,
      // trimmed, picks the getter, and unknown fields default to Object and getObject. For
      // example, field count of type int and column cnt give item.count = rs.getInt("cnt");. Date
      // fields read a timestamp and wrap its millisecond value in a new Date.
      for (val pair : pairs) {
        final String fieldName = pair.getValue0();
        final String columnName = "\"" + ModelUtilities.prepareUserTextForCodegen(pair.getValue1()) + "\"";
        mappingFunctionBody += "\t\t" + varNamePrefix + fieldName + " = ";
        String fieldType = fieldTypeMap.getOrDefault(fieldName, "Object").trim();
        mappingFunctionBody += switch (fieldType) {
          case "Date", "java.util.Date" -> "new Date(" + dbResVar + ".getTimestamp(" + columnName + ").getTime())";
          default -> {
            String getMethodName = switch (fieldType) {
              case "int", "Integer" -> "getInt";
              case "long", "Long" -> "getLong";
              case "float", "Float" -> "getFloat";
              case "double", "Double" -> "getDouble";
              case "byte", "Byte" -> "getByte";
              case "short", "Short" -> "getShort";
              case "boolean", "Boolean" -> "getBoolean";
              case "String", "java.util.String" -> "getString";
              default -> "getObject";
            };
            yield dbResVar + "." + getMethodName + "(" + columnName + ")";
          }
        };
        mappingFunctionBody += ";" + NL;
      }
      mappingFunctionBody += afterAssignments;
      mappingFunctionBody += "\t}" + NL + "}";
      mappingFunction.setBody(mappingFunctionBody);
      generatedElements.add(mappingFunction);
      // The startup call is added only when ExecuteOnStartup is set and the statement is not
      // excluded from build. It is placed before any existing code, separated by a blank line, and
      // only active object classes and experiments receive it.
      if (executeOnStartup && !descriptor.excludeFromBuild) {
        UnaryOperator<String> setupFunction = code -> mappingFunction.getName() + "();"
            +  (isEmpty(code) ? "" : (NL + NL + code));
        if (container instanceof OMActiveObjectClass c) {
          c.setStartupCode(setupFunction.apply(c.getStartupCode()));
        } else if (container instanceof OMExperiment e) {
          e.setInitialSetupCode(setupFunction.apply(e.getInitialSetupCode()));
        }
      }
    }
    return generatedElements;
  }

  /**
   * The lookahead leaves the opening parenthesis and arguments in place, so only name.execute is
   * replaced; the lookbehind skips names that are themselves members, such as other.q.execute(.
   * For example, q . execute(x) becomes q_execute(x).
   */
  private static Pattern buildExecutePattern(StatementDescriptor sd, String orig) {
    return Pattern.compile(
        "(?<!\\.)\\b" + sd.name + "\\s*\\.\\s*" + orig + "(?=\\s*\\()");
  }

  /**
   * Wraps anything that is not a simple name in parentheses so the appended .getConnection() or
   * .getResultSet() applies to the whole expression. For example, db stays db, while dbs.get(0)
   * becomes (dbs.get(0)).
   */
  private String getDatabaseCodeExpression(StatementDescriptor descriptor) {
    String code = descriptor.databaseCode.trim();
    if (!SIMPLE_NAME_PATTERN.matcher(code).matches()) {
      code = "(" + code + ")";
    }
    return code;
  }

  /**
   * Creates a public function at the statement's diagram position with its description, and logs
   * an info entry unless the handler is null.
   */
  private OMFunction createFunction(
      StatementDescriptor descriptor,
      OMAbstractContainerElement container,
      Consumer<ConversionLogEntry> issueHandler) {
    OMFunction elementFunction = newAME(OMFunction.class, container);
    elementFunction.setDescription(descriptor.description);
    elementFunction.setAccess(AccessTypeEnum.publicAccess);
    elementFunction.setX(descriptor.x);
    elementFunction.setY(descriptor.y);
    if (issueHandler != null) {
      issueHandler.accept(
          new ConversionLogEntry(
              getModel(container),
              MessageSeverity.INFO,
              elementFunction,
              ConverterMessages.speedLimitMessage,
              descriptor.kind.label,
              descriptor.name));
    }
    return elementFunction;
  }

  /**
   * Reads the fields common to every statement kind. A missing description becomes empty before
   * line separators are normalized, and the exclusion flag is false unless the text is true. If X
   * fails to parse, both coordinates stay 0; if only Y fails, X keeps its parsed value.
   */
  private StatementDescriptor readDescriptor(Element xml) {
    StatementDescriptor result = new StatementDescriptor();
    result.name = xml.getChildText(Nodes.COMMON_NAME);
    result.description = fixLineSeparators(nullToEmpty(xml.getChildText(Nodes.COMMON_DESCRIPTION)));
    result.excludeFromBuild =
        Boolean.parseBoolean(xml.getChildText(Nodes.COMMON_EXCLUDE_FROM_BUILD));
    try {
      result.x = Double.parseDouble(xml.getChildText(Nodes.COMMON_X));
      result.y = Double.parseDouble(xml.getChildText(Nodes.COMMON_Y));
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    result.databaseCode = xml.getChildText(Nodes.COMMON_DATABASE_CODE);
    result.tableName = xml.getChildText(Nodes.COMMON_TABLE_NAME);
    return result;
  }

  private static boolean containsIgnoreCase(String s, String sub) {
    // Lowercasing with Locale.ROOT keeps the comparison independent of the default locale's case
    // rules, such as Turkish dotted and dotless i.
    s = s.toLowerCase(Locale.ROOT);
    sub = sub.toLowerCase(Locale.ROOT);
    return s.contains(sub);
  }

  /**
   * XML child element names. UPDATE_KEY_COLUMN_NAME and KVT_KEY_COLUMN_NAME share the same text
   * but are read under different statement elements.
   */
  private static final class Nodes {

    public static final String CONNECTIVITY = "Connectivity";
    public static final String QUERY = "Query";
    public static final String QUERY_EO_REFERENCE = "EmbeddedObjectReference";
    public static final String QUERY_EXECUTE_ON_STARTUP = "ExecuteOnStartup";
    public static final String QUERY_IS_MAPPING = "IsMapping";
    public static final String QUERY_MAPPING_TYPE = "MappingType";
    public static final String QUERY_COLLECTION_REFERENCE = "CollectionReference";
    public static final String QUERY_QUERY_TYPE = "QueryType";
    public static final String QUERY_SQL_STATEMENT = "SqlStatement";
    public static final String INSERT = "Insert";
    public static final String UPDATE = "Update";
    public static final String UPDATE_KEY_COLUMN_NAME = "KeyColumnName";
    public static final String UPDATE_MAPPINGS = "MappingTable";
    public static final String MAPPING_TABLE_KEY_VALUE = "KeyValue";
    public static final String KEY_VALUE_TABLE = "KeyValueTable";
    public static final String KVT_KEY_COLUMN_NAME = "KeyColumnName";
    public static final String KVT_VALUE_COLUMN_NAME = "ValueColumnName";
    public static final String KVT_KEY_COLUMN_TYPE = "KeyColumnType";
    public static final String KVT_VALUE_COLUMN_TYPE = "ValueColumnType";
    public static final String MAP_PAIR = "MapPair";
    public static final String FIRST = "First";
    public static final String SECOND = "Second";
    public static final String COMMON_X = "X";
    public static final String COMMON_Y = "Y";
    public static final String COMMON_NAME = "Name";
    public static final String COMMON_DESCRIPTION = "Description";
    public static final String COMMON_EXCLUDE_FROM_BUILD = "ExcludeFromBuild";
    public static final String COMMON_DATABASE_CODE = "DatabaseCode";
    public static final String COMMON_TABLE_NAME = "TableName";
  }

  /**
   * Each suffix is appended to the statement name before getUniqueName resolves any clash.
   */
  private static final class Suffixes {

    public static final String INTERNAL = "_internal";
    public static final String EXECUTE = "_execute";
    public static final String EXECUTE_AND_MAP = "_executeAndMap";
  }

  /**
   * The constant order fixes the order in which descriptors are processed. The label appears in
   * messages, generated error text and the missing-class pattern, while XML node names come from
   * Nodes.
   */
  @RequiredArgsConstructor
  private enum StatementKind {
    QUERY("Query"),
    INSERT("Insert"),
    UPDATE("Update"),
    KEY_VALUE_TABLE("KeyValueTable");

    final String label;
  }

  /**
   * Mutable record for one statement. readDescriptor fills the common fields, convertContainer
   * then sets kind and element, and the quotes stay null until applyIdentifierQuotes or
   * ensureIdentifierQuotes sets them.
   */
  private static class StatementDescriptor {

    StatementKind kind;
    String name;
    String description;
    boolean excludeFromBuild;
    double x;
    double y;
    String databaseCode;
    String tableName;
    String openQuote;
    String closeQuote;
    Element element;
  }

  /**
   * One MappingTable row of an update: the value expression for the key column plus (column, value
   * expression) pairs bound in order.
   */
  private static class ParameterMapping {

    String keyValue;
    List<Pair<String, String>> mapPairs;
  }

  /**
   * Substrings matched case-insensitively against an OTHER database's connection URL and driver
   * class name.
   */
  @RequiredArgsConstructor
  @Getter
  private enum DatabaseDriver {
    MS_ACCESS("Microsoft Access"),
    MYSQL("mysql"),
    MARIADB("mariadb"),
    ORACLE("oracle"),
    POSTGRESQL("postgresql"),
    NONE(null);

    private final String value;
  }
}
