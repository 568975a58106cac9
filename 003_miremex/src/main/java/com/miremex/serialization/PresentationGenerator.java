package com.miremex.serialization;

import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.OMAbstractContainerElement;
import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObjectPresentation;
import com.miremex.objectmodel.elements.graphical.markup.OMLevel;
import com.miremex.objectmodel.elements.graphical.shapes.OMGISMap;
import com.miremex.objectmodel.elements.graphical.shapes.OMGroup;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import java.util.Collection;
import java.util.Collections;
import java.util.stream.Stream;

/**
 * Holds fixed XML text fragments that are joined in a fixed order to build the serialized output.
 * Every field is final, so an instance never changes after construction and only the line
 * separator differs between instances.
 */
public class PresentationGenerator {
    /**
     * Shared handoff slot for the separator chosen in create(). It is non-null only while create()
     * runs, and the NL initializer of a new instance reads it.
     */
    protected static String nl;

    /**
     * Synchronized because nl is a single static slot. Without the lock, two concurrent calls with
     * different separators could each build an instance that picks up the other call's value. A
     * null lineSeparator gives the same result as plain construction: the system line.separator.
     */
    public static synchronized PresentationGenerator create( String lineSeparator ) {
        nl = lineSeparator;
        PresentationGenerator result = new PresentationGenerator();
        // Cleared again so a later direct "new PresentationGenerator()" falls back to the system
        // property instead of reusing this call's separator.
        nl = null;
        return result;
    }

    /**
     * Resolved once per instance from the static nl, falling back to the JVM's line.separator when
     * nl is null. Every fragment below that concatenates NL copies the value at construction, so
     * changing nl afterwards affects only instances built later. NL must stay declared above those
     * fragments: final instance fields initialise in textual order, and one declared earlier would
     * reach NL before it is set.
     *
     * Instance fields initialize in declaration order, so NL must stay above every TEXT_ constant
     * that uses it; naming it before its declaration would be an illegal forward reference. When nl
     * is null the platform line separator is used, so output line endings follow the host system.
     *
     * Resolved once per instance, when it is constructed: a non-null nl wins, otherwise the platform
     * line separator is used ("\n" on Linux, "\r\n" on Windows). Output bytes therefore differ
     * across platforms unless nl is set. NL must stay declared above every TEXT_ field. Java rejects
     * a simple-name forward reference in an instance field initializer, so moving it lower would not
     * compile.
     *
     * Instance fields are set up in declaration order, and a TEXT_ initializer cannot refer to NL by
     * simple name before its declaration, so NL has to stay above every fragment that uses it. When
     * nl is null, the platform's line.separator property is used. The same call sequence therefore
     * writes "\r\n" on Windows and "\n" on Linux.
     *
     * Falls back to the platform line separator when nl is null. This field must stay above the
     * TEXT_ fields, because their initializers read NL while the object is being built.
     *
     * Resolved once per instance and never re-read, so changing line.separator afterwards does not
     * affect existing instances. This must stay the first declared field. Instance initializers
     * run in textual order, and TEXT_2, TEXT_116 to TEXT_119, TEXT_187 to TEXT_192 and TEXT_288 to
     * TEXT_292 all read NL. If one of them were moved above this line and used this.NL, it would
     * see null and embed it as text. For example, TEXT_116 would become
     * "null\t\t\t\t\t<AutoUpdate>".
     */
    public final String NL = nl == null ? System.getProperties().getProperty( "line.separator" ) : nl;
    protected final String TEXT_1 = "";
    /**
     * Same value as NL, copied at construction.
     */
    protected final String TEXT_2 = NL;
    protected final String TEXT_3 = "<Id>";
    protected final String TEXT_4 = "</Id>";
    protected final String TEXT_5 = "<Name>";
    protected final String TEXT_6 = "</Name>";
    protected final String TEXT_7 = "<Description>";
    protected final String TEXT_8 = "</Description>";
    protected final String TEXT_9 = "<UsdBindingType>";
    protected final String TEXT_10 = "</UsdBindingType>";
    protected final String TEXT_11 = "<UsdPath>";
    protected final String TEXT_12 = "</UsdPath>%>";
    protected final String TEXT_13 = "<UsdModel>";
    protected final String TEXT_14 = "</UsdModel>";
    protected final String TEXT_15 = "<UsdIsInstanceable>";
    protected final String TEXT_16 = "</UsdIsInstanceable>";
    protected final String TEXT_17 = "<UsdCacheSize>";
    protected final String TEXT_18 = "</UsdCacheSize>";
    protected final String TEXT_19 = "<UsdSpecifyAdvancedSettings>";
    protected final String TEXT_20 = "</UsdSpecifyAdvancedSettings>";
    protected final String TEXT_21 = "<UsdAttributesAndVariants>";
    protected final String TEXT_22 = "<UsdAttribute>";
    protected final String TEXT_23 = "<Value>";
    protected final String TEXT_24 = "</Value>";
    protected final String TEXT_25 = "<UsdIsVariant>";
    protected final String TEXT_26 = "</UsdIsVariant>";
    protected final String TEXT_27 = "</UsdAttribute>";
    protected final String TEXT_28 = "</UsdAttributesAndVariants>";
    protected final String TEXT_29 = "<ExcludeFromBuild>";
    protected final String TEXT_30 = "</ExcludeFromBuild>";
    /**
     * The X/Y pair is split so the two values go between the fragments. X=10, Y=20 gives
     * "<X>10</X><Y>20</Y>", joined from TEXT_45, "10", TEXT_46, "20" and TEXT_47.
     */
    protected final String TEXT_31 = "<CustomModifierCode>";
    protected final String TEXT_32 = "</CustomModifierCode>";
    protected final String TEXT_33 = "<Offset>";
    /**
     * Same split as TEXT_45 to TEXT_47, wrapped in Label. The closing side is TEXT_49.
     */
    protected final String TEXT_34 = "</Offset>";
    protected final String TEXT_35 = "<OnForwardSide>";
    protected final String TEXT_36 = "</OnForwardSide>";
    protected final String TEXT_37 = "<Reversed>";
    protected final String TEXT_38 = "</Reversed>";
    protected final String TEXT_39 = "<LimitedCapacity>";
    protected final String TEXT_40 = "</LimitedCapacity>";
    protected final String TEXT_41 = "<Capacity>";
    protected final String TEXT_42 = "</Capacity>";
    protected final String TEXT_43 = "<AdditionalClassCode>";
    protected final String TEXT_44 = "</AdditionalClassCode>";
    protected final String TEXT_45 = "<X>";
    /**
     * TEXT_60 to TEXT_64 build an element whose tag name and Class attribute are supplied at write
     * time. "<" + "Value" + " Class=\"" + "Double" + "\">" yields the same text as TEXT_65. The
     * element closes with "</" + name + ">".
     */
    protected final String TEXT_46 = "</X><Y>";
    /**
     * The attribute quote is left open, and TEXT_62 closes both the quote and the tag.
     */
    protected final String TEXT_47 = "</Y>";
    protected final String TEXT_48 = "<Label><X>";
    protected final String TEXT_49 = "</Y></Label>";
    protected final String TEXT_50 = "<PublicFlag>";
    protected final String TEXT_51 = "</PublicFlag>";
    protected final String TEXT_52 = "<PresentationFlag>";
    protected final String TEXT_53 = "</PresentationFlag>";
    protected final String TEXT_54 = "<ShowLabel>";
    /**
     * The Class quote and the start tag are left open. The class name, the quote-and-bracket close
     * and the content must follow before TEXT_70.
     */
    protected final String TEXT_55 = "</ShowLabel>";
    protected final String TEXT_56 = "<Lock>";
    protected final String TEXT_57 = "</Lock>";
    protected final String TEXT_58 = "<DrawMode>";
    protected final String TEXT_59 = "</DrawMode>";
    protected final String TEXT_60 = "<";
    protected final String TEXT_61 = " Class=\"";
    protected final String TEXT_62 = "\">";
    protected final String TEXT_63 = "</";
    protected final String TEXT_64 = ">";
    protected final String TEXT_65 = "<Value Class=\"Double\">";
    protected final String TEXT_66 = "<Value Class=\"Long\">";
    protected final String TEXT_67 = "<Code>";
    protected final String TEXT_68 = "</Code>";
    protected final String TEXT_69 = "<Unit Class=\"";
    protected final String TEXT_70 = "</Unit>";
    protected final String TEXT_71 = "<TableReference>";
    protected final String TEXT_72 = "</TableReference>";
    protected final String TEXT_73 = "<ArgumentColumnReference>";
    protected final String TEXT_74 = "</ArgumentColumnReference>";
    protected final String TEXT_75 = "<ValueColumnReference>";
    protected final String TEXT_76 = "</ValueColumnReference>";
    protected final String TEXT_77 = "<StartColumnReference>";
    protected final String TEXT_78 = "</StartColumnReference>";
    protected final String TEXT_79 = "<EndColumnReference>";
    protected final String TEXT_80 = "</EndColumnReference>";
    protected final String TEXT_81 = "<WeightColumnReference>";
    protected final String TEXT_82 = "</WeightColumnReference>";
    protected final String TEXT_83 = "<OptionColumnReference>";
    protected final String TEXT_84 = "</OptionColumnReference>";
    /**
     * The leading tabs indent children of Array one level. Coordinate and Expression inside
     * CustomExpression get two tabs.
     */
    protected final String TEXT_85 = "<Type>";
    protected final String TEXT_86 = "</Type>";
    protected final String TEXT_87 = "<ColumnReference>";
    protected final String TEXT_88 = "</ColumnReference>";
    protected final String TEXT_89 = ";";
    protected final String TEXT_90 = "<Operator>";
    protected final String TEXT_91 = "</Operator>";
    protected final String TEXT_92 = "<IsAgentEntity>";
    protected final String TEXT_93 = "</IsAgentEntity>";
    protected final String TEXT_94 = "<EntityEmbeddedObject>";
    protected final String TEXT_95 = "</EntityEmbeddedObject>";
    protected final String TEXT_96 = "<Unit>";
    /**
     * 2D point: "<Point><X>" + x + "</X><Y>" + y + "</Y></Point>", reusing TEXT_46 for the middle.
     */
    protected final String TEXT_97 = "</Unit> ";
    protected final String TEXT_98 = "<Array>";
    protected final String TEXT_99 = "\t<Dimension>";
    /**
     * 3D point: after Y, TEXT_114 opens Z and TEXT_115 closes both Z and Point. It replaces
     * TEXT_112 rather than following it.
     */
    protected final String TEXT_100 = "\t</Dimension>";
    protected final String TEXT_101 = "\t<CustomExpression>";
    /**
     * Begins with NL plus five tabs, so this element starts on its own line at a fixed depth
     * whatever the surrounding output is. TEXT_117 closes AutoUpdate and opens
     * RecurrenceProperties in one piece, so the two are always written together.
     */
    protected final String TEXT_102 = "\t\t<Coordinate>";
    protected final String TEXT_103 = "\t\t</Coordinate>";
    protected final String TEXT_104 = "\t\t<Expression>";
    protected final String TEXT_105 = "</Expression>";
    protected final String TEXT_106 = "\t</CustomExpression>";
    protected final String TEXT_107 = "</Array>";
    protected final String TEXT_108 = "<Shadow>";
    protected final String TEXT_109 = "</Shadow>";
    /**
     * Like TEXT_69, the Class attribute quote is left open for the unit class name.
     */
    protected final String TEXT_110 = "<Points>";
    protected final String TEXT_111 = "<Point><X>";
    protected final String TEXT_112 = "</Y></Point>";
    protected final String TEXT_113 = "</Points>";
    protected final String TEXT_114 = "</Y><Z>";
    protected final String TEXT_115 = "</Z></Point>";
    /**
     * Closes the Output block opened by TEXT_121. Everything from TEXT_122 to TEXT_129 goes
     * between them.
     */
    protected final String TEXT_116 = NL + "\t\t\t\t\t<AutoUpdate>";
    protected final String TEXT_117 = "</AutoUpdate>" + NL + "\t\t\t\t\t<RecurrenceProperties>";
    protected final String TEXT_118 = NL + "\t\t\t\t\t</RecurrenceProperties>";
    protected final String TEXT_119 = NL + "\t\t\t\t\t<Logging>";
    protected final String TEXT_120 = "</Logging>";
    protected final String TEXT_121 = "<Output>";
    protected final String TEXT_122 = "<UnitType>";
    protected final String TEXT_123 = "</UnitType>";
    protected final String TEXT_124 = "<UnitOfValue Class=\"";
    protected final String TEXT_125 = "</UnitOfValue>";
    protected final String TEXT_126 = "<ComputationMoment>";
    protected final String TEXT_127 = "</ComputationMoment>";
    protected final String TEXT_128 = "<ComputationDate>";
    protected final String TEXT_129 = "</ComputationDate>";
    protected final String TEXT_130 = "</Output>";
    protected final String TEXT_131 = "<OccurrenceAtTime>";
    protected final String TEXT_132 = "</OccurrenceAtTime>";
    protected final String TEXT_133 = "<OccurrenceDate>";
    protected final String TEXT_134 = "</OccurrenceDate>";
    protected final String TEXT_135 = "<UsdConnectionMode>";
    protected final String TEXT_136 = "</UsdConnectionMode>";
    protected final String TEXT_137 = "<UsdScenePath>";
    protected final String TEXT_138 = "</UsdScenePath>";
    protected final String TEXT_139 = "<Password>";
    protected final String TEXT_140 = "</Password>";
    protected final String TEXT_141 = "<UsdStartConnector>";
    protected final String TEXT_142 = "</UsdStartConnector>";
    protected final String TEXT_143 = "<UsdOpenScene>";
    protected final String TEXT_144 = "</UsdOpenScene>";
    protected final String TEXT_145 = "<UsdUseGeneratedObjects>";
    protected final String TEXT_146 = "</UsdUseGeneratedObjects>";
    protected final String TEXT_147 = "<UsdConnectorPort>";
    protected final String TEXT_148 = "</UsdConnectorPort>";
    protected final String TEXT_149 = "<DxCode>";
    protected final String TEXT_150 = "</DxCode>";
    protected final String TEXT_151 = "<DyCode>";
    protected final String TEXT_152 = "</DyCode>";
    protected final String TEXT_153 = "<DzCode>";
    protected final String TEXT_154 = "</DzCode>";
    protected final String TEXT_155 = "<RotationXCode>";
    protected final String TEXT_156 = "</RotationXCode>";
    protected final String TEXT_157 = "<RotationYCode>";
    protected final String TEXT_158 = "</RotationYCode>";
    protected final String TEXT_159 = "<RotationZCode>";
    protected final String TEXT_160 = "</RotationZCode>";
    protected final String TEXT_161 = "<ScaleXCode>";
    protected final String TEXT_162 = "</ScaleXCode>";
    protected final String TEXT_163 = "<ScaleYCode>";
    protected final String TEXT_164 = "</ScaleYCode>";
    protected final String TEXT_165 = "<ScaleZCode>";
    protected final String TEXT_166 = "</ScaleZCode>";
    protected final String TEXT_167 = "<UsdMirrorBasis>";
    protected final String TEXT_168 = "</UsdMirrorBasis>";
    protected final String TEXT_169 = "<RouteProviderType>";
    protected final String TEXT_170 = "</RouteProviderType>";
    protected final String TEXT_171 = "<RouteNotFound>";
    protected final String TEXT_172 = "</RouteNotFound>";
    /**
     * Start tag with a tag name supplied at write time. The name and its closing ">" must follow.
     * Name, Type, Expression and Condition then come in that order, each on its own line one tab
     * deeper. Each fragment closes the previous child and opens the next.
     */
    protected final String TEXT_173 = "<TransportType>";
    protected final String TEXT_174 = "</TransportType>";
    protected final String TEXT_175 = "<RoutingMethod>";
    protected final String TEXT_176 = "</RoutingMethod>";
    protected final String TEXT_177 = "<PathfindingAlgorithm>";
    /**
     * Closes Condition and opens the end tag of the enclosing element. The same tag name and ">"
     * must follow to match TEXT_187.
     */
    protected final String TEXT_178 = "</PathfindingAlgorithm>";
    protected final String TEXT_179 = "<CustomRouteProvider>";
    protected final String TEXT_180 = "</CustomRouteProvider>";
    protected final String TEXT_181 = "<CustomRouteProviderCode>";
    protected final String TEXT_182 = "</CustomRouteProviderCode>";
    protected final String TEXT_183 = "<RouteSourceResourceReference>";
    protected final String TEXT_184 = "</RouteSourceResourceReference>";
    protected final String TEXT_185 = "<RouteGraphResourceReference>";
    protected final String TEXT_186 = "</RouteGraphResourceReference>";
    protected final String TEXT_187 = NL + "\t\t\t\t\t<";
    protected final String TEXT_188 = NL + "\t\t\t\t\t\t<Name>";
    /**
     * Self-closing end for a start tag left open, such as one built from TEXT_60 and a name.
     */
    protected final String TEXT_189 = "</Name>" + NL + "\t\t\t\t\t\t<Type>";
    /**
     * The Contained attribute is fixed text, so each value has its own fragment. TEXT_206 is the
     * false form, and both close with TEXT_205.
     */
    protected final String TEXT_190 = "</Type>" + NL + "\t\t\t\t\t\t<Expression>";
    protected final String TEXT_191 = "</Expression>" + NL + "\t\t\t\t\t\t<Condition>";
    protected final String TEXT_192 = "</Condition>" + NL + "\t\t\t\t\t</";
    protected final String TEXT_193 = "<ItemName>";
    protected final String TEXT_194 = "</ItemName>";
    protected final String TEXT_195 = "<ClassName>";
    protected final String TEXT_196 = "</ClassName>";
    protected final String TEXT_197 = "<PackageName>";
    protected final String TEXT_198 = "</PackageName>";
    protected final String TEXT_199 = "<Item>";
    protected final String TEXT_200 = "<Key>";
    protected final String TEXT_201 = "</Key>";
    protected final String TEXT_202 = "</Item>";
    protected final String TEXT_203 = "/>";
    protected final String TEXT_204 = "<Element Contained=\"true\">";
    protected final String TEXT_205 = "</Element>";
    protected final String TEXT_206 = "<Element Contained=\"false\">";
    protected final String TEXT_207 = "<PresentationId>";
    protected final String TEXT_208 = "</PresentationId>";
    protected final String TEXT_209 = "<ActiveObjectClass>";
    protected final String TEXT_210 = "</ActiveObjectClass>";
    protected final String TEXT_211 = "<GenericParameterSubstitute>";
    protected final String TEXT_212 = "<GenericParameterSubstituteReference>";
    protected final String TEXT_213 = "</GenericParameterSubstituteReference>";
    protected final String TEXT_214 = "</GenericParameterSubstitute>";
    /**
     * The value is fixed to true, and no false form of this element is defined here. The same
     * holds for TEXT_269.
     */
    protected final String TEXT_215 = "<Parameters>";
    protected final String TEXT_216 = "<Parameter>";
    protected final String TEXT_217 = "<Properties>";
    protected final String TEXT_218 = "<Property>";
    protected final String TEXT_219 = "</Property>";
    protected final String TEXT_220 = "</Properties>";
    protected final String TEXT_221 = "</Parameter>";
    protected final String TEXT_222 = "</Parameters>";
    protected final String TEXT_223 = "<ReplicationFlag>";
    protected final String TEXT_224 = "</ReplicationFlag>";
    protected final String TEXT_225 = "<EnvironmentCode>";
    protected final String TEXT_226 = "</EnvironmentCode>";
    protected final String TEXT_227 = "<CollectionType>";
    protected final String TEXT_228 = "</CollectionType>";
    protected final String TEXT_229 = "<InEnvironment>true</InEnvironment>";
    protected final String TEXT_230 = "<InitialLocationType>";
    protected final String TEXT_231 = "</InitialLocationType>";
    protected final String TEXT_232 = "<NodeCode>";
    protected final String TEXT_233 = "</NodeCode>";
    protected final String TEXT_234 = "<RouteProviderCode>";
    protected final String TEXT_235 = "</RouteProviderCode>";
    protected final String TEXT_236 = "<InitializationType>";
    protected final String TEXT_237 = "</InitializationType>";
    protected final String TEXT_238 = "<InitializationDatabaseTableQuery>";
    protected final String TEXT_239 = "</InitializationDatabaseTableQuery>";
    protected final String TEXT_240 = "<InitializationDatabaseType>";
    protected final String TEXT_241 = "</InitializationDatabaseType>";
    protected final String TEXT_242 = "<QuantityColumn>";
    protected final String TEXT_243 = "</QuantityColumn>";
    protected final String TEXT_244 = "<ParameterToDatabaseColumnMapping>";
    protected final String TEXT_245 = "</ParameterToDatabaseColumnMapping>";
    protected final String TEXT_246 = "<Logging>";
    protected final String TEXT_247 = "<DatabaseType>";
    protected final String TEXT_248 = "</DatabaseType>";
    protected final String TEXT_249 = "<ConnectionURL>";
    protected final String TEXT_250 = "</ConnectionURL>";
    protected final String TEXT_251 = "<ConnectOnStartup>";
    protected final String TEXT_252 = "</ConnectOnStartup>";
    /**
     * The Operator attribute quote is left open. The operator value and the quote-and-bracket
     * close follow, then HideCondition entries (TEXT_282 to TEXT_287), then TEXT_268.
     */
    protected final String TEXT_253 = "<DatabaseName>";
    protected final String TEXT_254 = "</DatabaseName>";
    protected final String TEXT_255 = "<ResourceReference>";
    protected final String TEXT_256 = "</ResourceReference>";
    protected final String TEXT_257 = "<Host>";
    protected final String TEXT_258 = "</Host>";
    protected final String TEXT_259 = "<JdbcDriverClassName>";
    protected final String TEXT_260 = "</JdbcDriverClassName>";
    protected final String TEXT_261 = "<Login>";
    protected final String TEXT_262 = "</Login>";
    protected final String TEXT_263 = "<TestDate>";
    protected final String TEXT_264 = "</TestDate>";
    protected final String TEXT_265 = "<TestStatus>";
    protected final String TEXT_266 = "</TestStatus>";
    protected final String TEXT_267 = "<HideConditions Operator=\"";
    protected final String TEXT_268 = "</HideConditions>";
    protected final String TEXT_269 = "<DrawLine>true</DrawLine>";
    protected final String TEXT_270 = "<LineStyle>";
    protected final String TEXT_271 = "</LineStyle>";
    protected final String TEXT_272 = "<LineWidth>";
    protected final String TEXT_273 = "</LineWidth>";
    /**
     * NL-prefixed with five tabs like TEXT_116, so each axis setting starts on its own line at the
     * same depth.
     */
    protected final String TEXT_274 = "<LineColor>";
    protected final String TEXT_275 = "</LineColor>";
    protected final String TEXT_276 = "<LineZOrder>";
    protected final String TEXT_277 = "</LineZOrder>";
    protected final String TEXT_278 = "<LineArrow>";
    protected final String TEXT_279 = "</LineArrow>";
    protected final String TEXT_280 = "<LineArrowPosition>";
    protected final String TEXT_281 = "</LineArrowPosition>";
    protected final String TEXT_282 = "<HideCondition>";
    protected final String TEXT_283 = "<ParameterId>";
    protected final String TEXT_284 = "</ParameterId>";
    protected final String TEXT_285 = "<Operation>";
    protected final String TEXT_286 = "</Operation>";
    protected final String TEXT_287 = "</HideCondition>";
    protected final String TEXT_288 = NL + "\t\t\t\t\t<FreezeXAxis>";
    protected final String TEXT_289 = "</FreezeXAxis>";
    protected final String TEXT_290 = NL + "\t\t\t\t\t<HorizontalAxisExpression>";
    protected final String TEXT_291 = "</HorizontalAxisExpression>";
    protected final String TEXT_292 = NL + "\t\t\t\t\t<VerticalAxisExpression>";
    protected final String TEXT_293 = "</VerticalAxisExpression>";
    protected final String TEXT_294 = "<XCode>";
    protected final String TEXT_295 = "</XCode>";
    protected final String TEXT_296 = "<YCode>";
    protected final String TEXT_297 = "</YCode>";
    protected final String TEXT_298 = "<VisibleCode>";
    protected final String TEXT_299 = "</VisibleCode>";
    protected final String TEXT_300 = "<OnClickCode>";
    protected final String TEXT_301 = "</OnClickCode>";
    protected final String TEXT_302 = "<EmbeddedIcon>";
    protected final String TEXT_303 = "</EmbeddedIcon>";
    protected final String TEXT_304 = "<Z>";
    protected final String TEXT_305 = "</Z>";
    protected final String TEXT_306 = "<ZCode>";
    protected final String TEXT_307 = "</ZCode>";
    protected final String TEXT_308 = "<ZHeight>";
    protected final String TEXT_309 = "</ZHeight>";
    protected final String TEXT_310 = "<ZHeightCode>";
    protected final String TEXT_311 = "</ZHeightCode>";
    protected final String TEXT_312 = "<LineWidthCode>";
    protected final String TEXT_313 = "</LineWidthCode>";
    protected final String TEXT_314 = "<LineColorCode>";
    protected final String TEXT_315 = "</LineColorCode>";
    protected final String TEXT_316 = "<LineMaterial>";
    protected final String TEXT_317 = "</LineMaterial>";
    protected final String TEXT_318 = "<LineStyleCode>";
    protected final String TEXT_319 = "</LineStyleCode>";
    protected final String TEXT_320 = "<BeginArrowSize>";
    protected final String TEXT_321 = "</BeginArrowSize>";
    protected final String TEXT_322 = "<BeginArrowStyle>";
    protected final String TEXT_323 = "</BeginArrowStyle>";
    protected final String TEXT_324 = "<EndArrowSize>";
    protected final String TEXT_325 = "</EndArrowSize>";
    protected final String TEXT_326 = "<EndArrowStyle>";
    protected final String TEXT_327 = "</EndArrowStyle>";
    protected final String TEXT_328 = "<RotationCode>";
    protected final String TEXT_329 = "</RotationCode>";
    protected final String TEXT_330 = "<FillColorCode>";
    protected final String TEXT_331 = "</FillColorCode>";
    protected final String TEXT_332 = "<FillMaterial>";
    protected final String TEXT_333 = "</FillMaterial>";
    protected final String TEXT_334 = "<PointsCode>";
    protected final String TEXT_335 = "</PointsCode>";
    protected final String TEXT_336 = "   <Point>";
    protected final String TEXT_337 = "</Point>";
    protected final String TEXT_338 = "<Closed>";
    protected final String TEXT_339 = "</Closed>";


    // XML fragments and line separators used when writing presentation data.
    /**
     * Fragments without NL or tabs are written inline, so the caller decides line breaks and
     * indentation around them.
     */
    protected final String TEXT_340 = "<EmbeddedObject>"; //$NON-NLS-1$
    protected final String TEXT_341 = "</EmbeddedObject>"; //$NON-NLS-1$

    protected final String TEXT_342 = "<FillingType>"; //$NON-NLS-1$
    protected final String TEXT_343 = "</FillingType>"; //$NON-NLS-1$
    protected final String TEXT_344 = "<Rotation>"; //$NON-NLS-1$
    protected final String TEXT_345 = "</Rotation>"; //$NON-NLS-1$
    protected final String TEXT_346 = "<AttractorsLayout>"; //$NON-NLS-1$
    protected final String TEXT_347 = "</AttractorsLayout>"; //$NON-NLS-1$
    protected final String TEXT_348 = "<Sloped>"; //$NON-NLS-1$
    protected final String TEXT_349 = "</Sloped>"; //$NON-NLS-1$
    /**
     * Tab count encodes nesting depth: five tabs for children of a four-tab element, six for their
     * children. Keep new fragments consistent so the output stays aligned.
     */
    protected final String TEXT_350 = NL + "\t\t\t\t\t<Slope>"; //$NON-NLS-1$
    protected final String TEXT_351 = NL + "\t\t\t\t\t\t<Dx>"; //$NON-NLS-1$
    /**
     * Each NON-NLS marker number matches a string literal on the line. A line with two literals
     * needs the -2 marker as well.
     */
    protected final String TEXT_352 = "</Dx>" + NL + "\t\t\t\t\t\t<Dy>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_353 = "</Dy>" + NL + "\t\t\t\t\t\t<Dz>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_354 = "</Dz>" + NL + "\t\t\t\t\t\t<AngleX>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_355 = "</AngleX>" + NL + "\t\t\t\t\t\t<AngleZ>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_356 = "</AngleZ>" + NL + "\t\t\t\t\t\t<SlopeType>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_357 = "</SlopeType>\t" + NL + "\t\t\t\t\t</Slope>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_358 = "<Point>"; //$NON-NLS-1$
    protected final String TEXT_359 = "<Width>"; //$NON-NLS-1$
    protected final String TEXT_360 = "</Width>"; //$NON-NLS-1$
    protected final String TEXT_361 = "<Height>"; //$NON-NLS-1$
    protected final String TEXT_362 = "</Height>"; //$NON-NLS-1$
    protected final String TEXT_363 = "<OverrideQueueChoicePolicy>"; //$NON-NLS-1$
    protected final String TEXT_364 = "</OverrideQueueChoicePolicy>"; //$NON-NLS-1$
    protected final String TEXT_365 = "<QueueChoicePolicy>"; //$NON-NLS-1$
    protected final String TEXT_366 = "</QueueChoicePolicy>"; //$NON-NLS-1$
    protected final String TEXT_367 = "<ManualQueueChoice>"; //$NON-NLS-1$
    protected final String TEXT_368 = "</ManualQueueChoice>"; //$NON-NLS-1$
    protected final String TEXT_369 = "<QueuePriorityChoice>"; //$NON-NLS-1$
    protected final String TEXT_370 = "</QueuePriorityChoice>"; //$NON-NLS-1$
    protected final String TEXT_371 = "<OsmId>"; //$NON-NLS-1$
    protected final String TEXT_372 = "</OsmId>"; //$NON-NLS-1$

    protected final String TEXT_373 = "<Title>"; //$NON-NLS-1$
    protected final String TEXT_374 = "</Title>"; //$NON-NLS-1$
    protected final String TEXT_375 = "<ReadOnly>"; //$NON-NLS-1$
    protected final String TEXT_376 = "</ReadOnly>"; //$NON-NLS-1$
    protected final String TEXT_377 = "<WidthCode>"; //$NON-NLS-1$
    protected final String TEXT_378 = "</WidthCode>"; //$NON-NLS-1$
    protected final String TEXT_379 = "<HeightCode>"; //$NON-NLS-1$
    protected final String TEXT_380 = "</HeightCode>"; //$NON-NLS-1$
    protected final String TEXT_381 = "<Font Name=\""; //$NON-NLS-1$
    protected final String TEXT_382 = "\" Size=\""; //$NON-NLS-1$
    protected final String TEXT_383 = "\" Style=\""; //$NON-NLS-1$
    protected final String TEXT_384 = "\"/>"; //$NON-NLS-1$
    protected final String TEXT_385 = "<FontCode>"; //$NON-NLS-1$
    protected final String TEXT_386 = "</FontCode>"; //$NON-NLS-1$
    protected final String TEXT_387 = NL + "\t\t\t\t\t<Title>"; //$NON-NLS-1$
    protected final String TEXT_388 = "</Title>" + NL + "\t\t\t\t\t<Width>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_389 = "</Width>" + NL + "\t\t\t\t\t<Height>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_390 = NL + "\t\t\t\t\t<EmbeddedIcon>"; //$NON-NLS-1$
    protected final String TEXT_391 = "</EmbeddedIcon>" + NL + "\t\t\t\t\t<Width>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_392 = NL + "\t\t\t\t\t<HeightCode>"; //$NON-NLS-1$
    protected final String TEXT_393 = NL + "\t\t\t\t\t<WidthCode>"; //$NON-NLS-1$
    protected final String TEXT_394 = NL + "\t\t\t\t\t<XCode>"; //$NON-NLS-1$
    protected final String TEXT_395 = NL + "\t\t\t\t\t<YCode>"; //$NON-NLS-1$
    protected final String TEXT_396 = NL + "\t\t\t\t\t<OnSelectionChangeCode>"; //$NON-NLS-1$
    protected final String TEXT_397 = "</OnSelectionChangeCode>"; //$NON-NLS-1$
    protected final String TEXT_398 = NL + "\t\t\t\t\t<VisibleCode>"; //$NON-NLS-1$
    protected final String TEXT_399 = NL + "\t\t\t\t\t<ShowLegend>"; //$NON-NLS-1$
    protected final String TEXT_400 = "</ShowLegend>"; //$NON-NLS-1$
    protected final String TEXT_401 = NL + "\t\t\t\t\t<TimeWindowsMovementType>"; //$NON-NLS-1$
    protected final String TEXT_402 = "</TimeWindowsMovementType>\t\t" + NL + "\t\t\t\t\t<TimeWindowUnits>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_403 = "</TimeWindowUnits>"; //$NON-NLS-1$
    protected final String TEXT_404 = NL + "\t\t\t\t\t<VerScaleFromExpression>"; //$NON-NLS-1$
    protected final String TEXT_405 = "</VerScaleFromExpression>"; //$NON-NLS-1$
    protected final String TEXT_406 = NL + "\t\t\t\t\t<VerScaleToExpression>"; //$NON-NLS-1$
    protected final String TEXT_407 = "</VerScaleToExpression>"; //$NON-NLS-1$
    protected final String TEXT_408 = NL + "\t\t\t\t\t<VerScaleType>"; //$NON-NLS-1$
    protected final String TEXT_409 = "</VerScaleType>" + NL + "\t\t\t\t\t<DrawLine>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_410 = "</DrawLine>" + NL + "\t\t\t\t\t<Interpolation>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_411 = "</Interpolation>"; //$NON-NLS-1$
    protected final String TEXT_412 = NL + "\t\t\t\t\t<TimeWindowExpression>"; //$NON-NLS-1$
    protected final String TEXT_413 = "</TimeWindowExpression>"; //$NON-NLS-1$
    protected final String TEXT_414 = NL + "\t\t\t\t\t<Bars>" + NL + "\t\t\t\t\t\t<Direction>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_415 = "</Direction>" + NL + "\t\t\t\t\t\t<RelativeWidth>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_416 = "</RelativeWidth>" + NL + "\t\t\t\t\t</Bars>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_417 = NL + "\t\t\t\t\t<ChartArea>" + NL + "\t\t\t\t\t\t<XOffset>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_418 = "</XOffset>" + NL + "\t\t\t\t\t\t<YOffset>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_419 = "</YOffset>" + NL + "\t\t\t\t\t\t<Width>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_420 = "</Width>" + NL + "\t\t\t\t\t\t<Height>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_421 = NL + "\t\t\t\t\t</ChartArea>"; //$NON-NLS-1$
    protected final String TEXT_422 = NL + "\t\t\t\t\t<Legend>" + NL + "\t\t\t\t\t\t<Place>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_423 = "</Place>"; //$NON-NLS-1$
    protected final String TEXT_424 = NL + "\t\t\t\t\t\t<Size>"; //$NON-NLS-1$
    protected final String TEXT_425 = "</Size>" + NL + "\t\t\t\t\t</Legend>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_426 = NL + "\t\t\t\t\t<Labels>" + NL + "\t\t\t\t\t\t<HorLabelsPosition>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_427 = "</HorLabelsPosition>" + NL + "\t\t\t\t\t\t<VerLabelsPosition>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_428 = "</VerLabelsPosition>"; //$NON-NLS-1$
    protected final String TEXT_429 = NL + "\t\t\t\t\t</Labels>"; //$NON-NLS-1$
    protected final String TEXT_430 = NL + "\t\t\t\t\t<Expression>"; //$NON-NLS-1$
    protected final String TEXT_431 = NL + "\t\t\t\t\t<Expression2>"; //$NON-NLS-1$
    protected final String TEXT_432 = "</Expression2>"; //$NON-NLS-1$
    protected final String TEXT_433 = NL + "\t\t\t\t\t<Expression2Flag>"; //$NON-NLS-1$
    protected final String TEXT_434 = "</Expression2Flag>"; //$NON-NLS-1$
    protected final String TEXT_435 = "  " + NL + "\t\t\t\t\t\t\t<Title>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_436 = NL + "\t\t\t\t\t</"; //$NON-NLS-1$
    protected final String TEXT_437 = NL + "\t\t\t\t\t\t\t<Title>"; //$NON-NLS-1$
    protected final String TEXT_438 = NL + "\t\t\t\t\t\t<Title>"; //$NON-NLS-1$
    protected final String TEXT_439 = "</Title>" + NL + "\t\t\t\t\t</"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_440 = "  " + NL + "\t\t\t\t\t\t<Title>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_441 = NL + "\t\t\t\t\t\t<PointStyle>"; //$NON-NLS-1$
    protected final String TEXT_442 = "</PointStyle>" + NL + "\t\t\t\t\t\t<LineWidth>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_443 = NL + "\t\t\t\t\t\t<HorizontalAxisExpression>"; //$NON-NLS-1$
    protected final String TEXT_444 = NL + "\t\t\t\t\t\t<CompareType>"; //$NON-NLS-1$
    protected final String TEXT_445 = "</CompareType>"; //$NON-NLS-1$
    protected final String TEXT_446 = NL + "\t\t\t\t\t\t<Expression>"; //$NON-NLS-1$
    protected final String TEXT_447 = NL + "\t\t\t\t\t\t<LineWidth>"; //$NON-NLS-1$
    /**
     * Opens Presentation at three tabs, one level above the four-tab Text, Figure3D and Light3D
     * elements.
     */
    protected final String TEXT_448 = NL + "\t\t\t<Presentation>"; //$NON-NLS-1$
    protected final String TEXT_449 = "<InspectionWindow>"; //$NON-NLS-1$
    protected final String TEXT_450 = "<InspectionWindowConnectedElement>"; //$NON-NLS-1$
    protected final String TEXT_451 = "</InspectionWindowConnectedElement>"; //$NON-NLS-1$
    protected final String TEXT_452 = "<InspectionWindowShapeX>"; //$NON-NLS-1$
    protected final String TEXT_453 = "</InspectionWindowShapeX>"; //$NON-NLS-1$
    protected final String TEXT_454 = "<InspectionWindowShapeY>"; //$NON-NLS-1$
    protected final String TEXT_455 = "</InspectionWindowShapeY>"; //$NON-NLS-1$
    protected final String TEXT_456 = "<InspectionWindowHeight>"; //$NON-NLS-1$
    protected final String TEXT_457 = "</InspectionWindowHeight>"; //$NON-NLS-1$
    protected final String TEXT_458 = "<InspectionWindowWidth>"; //$NON-NLS-1$
    protected final String TEXT_459 = "</InspectionWindowWidth>"; //$NON-NLS-1$
    protected final String TEXT_460 = "<ShowInspectionWindow>"; //$NON-NLS-1$
    protected final String TEXT_461 = "</ShowInspectionWindow>"; //$NON-NLS-1$
    protected final String TEXT_462 = "<ShowInspectionWindowArrow>"; //$NON-NLS-1$
    protected final String TEXT_463 = "</ShowInspectionWindowArrow>"; //$NON-NLS-1$
    protected final String TEXT_464 = "<InspectionWindowFillColor>"; //$NON-NLS-1$
    protected final String TEXT_465 = "</InspectionWindowFillColor>"; //$NON-NLS-1$
    protected final String TEXT_466 = "<InspectionWindowTextColor>"; //$NON-NLS-1$
    protected final String TEXT_467 = "</InspectionWindowTextColor>"; //$NON-NLS-1$
    protected final String TEXT_468 = "<InspectionWindowCode>"; //$NON-NLS-1$
    protected final String TEXT_469 = "</InspectionWindowCode>"; //$NON-NLS-1$
    protected final String TEXT_470 = "</InspectionWindow>"; //$NON-NLS-1$
    protected final String TEXT_471 = NL + "\t\t\t\t<Text>"; //$NON-NLS-1$
    protected final String TEXT_472 = NL + "\t\t\t\t\t<ScaleXCode>"; //$NON-NLS-1$
    protected final String TEXT_473 = NL + "\t\t\t\t\t<ScaleYCode>"; //$NON-NLS-1$
    protected final String TEXT_474 = NL + "\t\t\t\t\t<Rotation>"; //$NON-NLS-1$
    protected final String TEXT_475 = NL + "\t\t\t\t\t<RotationCode>"; //$NON-NLS-1$
    protected final String TEXT_476 = NL + "\t\t\t\t\t<ColorCode>"; //$NON-NLS-1$
    protected final String TEXT_477 = "</ColorCode>"; //$NON-NLS-1$
    protected final String TEXT_478 = NL + "\t\t\t\t\t<Text>"; //$NON-NLS-1$
    protected final String TEXT_479 = "</Text>"; //$NON-NLS-1$
    protected final String TEXT_480 = NL + "\t\t\t\t\t<TextCode>"; //$NON-NLS-1$
    protected final String TEXT_481 = "</TextCode>"; //$NON-NLS-1$
    protected final String TEXT_482 = NL + "\t\t\t\t\t<Font>" + NL + "\t\t\t\t\t\t<Name>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_483 = "</Name>" + NL + "\t\t\t\t\t\t<Size>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_484 = "</Size>" + NL + "\t\t\t\t\t\t<Style>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_485 = "</Style>" + NL + "\t\t\t\t\t</Font>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_486 = NL + "\t\t\t\t\t<FontCode>"; //$NON-NLS-1$
    protected final String TEXT_487 = NL + "\t\t\t\t\t<Alignment>"; //$NON-NLS-1$
    protected final String TEXT_488 = "</Alignment>"; //$NON-NLS-1$
    protected final String TEXT_489 = NL + "\t\t\t\t\t<AlignmentCode>"; //$NON-NLS-1$
    protected final String TEXT_490 = "</AlignmentCode>"; //$NON-NLS-1$
    protected final String TEXT_491 = NL + "\t\t\t\t</Text>"; //$NON-NLS-1$
    protected final String TEXT_492 = NL + "\t\t\t\t<Figure3D>"; //$NON-NLS-1$
    protected final String TEXT_493 = NL + "\t\t\t\t\t<X>"; //$NON-NLS-1$
    protected final String TEXT_494 = NL + "\t\t\t\t\t<Label><X>"; //$NON-NLS-1$
    protected final String TEXT_495 = NL + "\t\t\t\t\t<ResourceReference>"; //$NON-NLS-1$
    protected final String TEXT_496 = NL + "\t\t\t\t\t</ResourceReference>"; //$NON-NLS-1$
    protected final String TEXT_497 = NL + "\t\t\t\t\t<ColorTable>"; //$NON-NLS-1$
    protected final String TEXT_498 = NL + "\t\t\t\t\t\t<ColorMapping>"; //$NON-NLS-1$
    protected final String TEXT_499 = NL + "\t\t\t\t\t\t\t<Name>"; //$NON-NLS-1$
    protected final String TEXT_500 = NL + "\t\t\t\t\t\t\t<OriginalColor>"; //$NON-NLS-1$
    protected final String TEXT_501 = "</OriginalColor>"; //$NON-NLS-1$
    protected final String TEXT_502 = NL + "\t\t\t\t\t\t\t<Color>"; //$NON-NLS-1$
    protected final String TEXT_503 = "</Color>"; //$NON-NLS-1$
    protected final String TEXT_504 = NL + "\t\t\t\t\t\t</ColorMapping>"; //$NON-NLS-1$
    protected final String TEXT_505 = NL + "\t\t\t\t\t</ColorTable>"; //$NON-NLS-1$
    protected final String TEXT_506 = NL + "\t\t\t\t\t<AutoScale>"; //$NON-NLS-1$
    protected final String TEXT_507 = "</AutoScale>" + NL + "\t\t\t\t\t<Scale>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_508 = "</Scale>" + NL + "\t\t\t\t\t<Rotation>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_509 = "</Rotation>" + NL + "\t\t\t\t\t<AxisOrder>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_510 = "</AxisOrder>"; //$NON-NLS-1$
    protected final String TEXT_511 = NL + "\t\t\t\t\t<SelectedAnimationPose>"; //$NON-NLS-1$
    protected final String TEXT_512 = "</SelectedAnimationPose>"; //$NON-NLS-1$
    protected final String TEXT_513 = NL + "\t\t\t\t\t<AnimationPose>"; //$NON-NLS-1$
    protected final String TEXT_514 = "</AnimationPose>"; //$NON-NLS-1$
    protected final String TEXT_515 = NL + "\t\t\t\t\t<ApplyShading>"; //$NON-NLS-1$
    protected final String TEXT_516 = "</ApplyShading>" + NL + "\t\t\t\t\t<InternalLighting>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_517 = "</InternalLighting>" + NL + "\t\t\t\t\t<IgnoreSceneLights>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_518 = "</IgnoreSceneLights>"; //$NON-NLS-1$
    protected final String TEXT_519 = NL + "\t\t\t\t\t<ZCode>"; //$NON-NLS-1$
    protected final String TEXT_520 = NL + "\t\t\t\t\t<ScaleCode>"; //$NON-NLS-1$
    protected final String TEXT_521 = "</ScaleCode>"; //$NON-NLS-1$
    protected final String TEXT_522 = NL + "\t\t\t\t\t<SelectedAnimationPoseCode>"; //$NON-NLS-1$
    protected final String TEXT_523 = "</SelectedAnimationPoseCode>"; //$NON-NLS-1$
    protected final String TEXT_524 = NL + "\t\t\t\t\t<UsdIgnoreGeneratedObject>"; //$NON-NLS-1$
    protected final String TEXT_525 = "</UsdIgnoreGeneratedObject>"; //$NON-NLS-1$
    protected final String TEXT_526 = NL + "\t\t\t\t</Figure3D>"; //$NON-NLS-1$
    protected final String TEXT_527 = NL + "\t\t\t\t<Light3D>"; //$NON-NLS-1$
    protected final String TEXT_528 = NL + "\t\t\t\t\t<PublicFlag>"; //$NON-NLS-1$
    protected final String TEXT_529 = "</PublicFlag>" + NL + "\t\t\t\t\t<X>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_530 = NL + "\t\t\t\t\t<ShowLabel>"; //$NON-NLS-1$
    protected final String TEXT_531 = "</ShowLabel>" + NL + "\t\t\t\t\t<LightPredefinedType>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_532 = "</LightPredefinedType>" + NL + "\t\t\t\t\t<LightType>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_533 = "</LightType>"; //$NON-NLS-1$
    protected final String TEXT_534 = NL + "\t\t\t\t\t<AttenuationConstantValue>"; //$NON-NLS-1$
    protected final String TEXT_535 = "</AttenuationConstantValue>" + NL + "\t\t\t\t\t<AttenuationLinearValue>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_536 = "</AttenuationLinearValue>"+NL+"\t\t\t\t\t<AttenuationQuadraticValue>"; //$NON-NLS-1$ //$NON-NLS-2$


  // XML text fragments that the generator emits while writing presentation output.
  /**
   * One fragment closes an element and opens the next. Those two elements are therefore always
   * emitted together and in this order, with nothing optional allowed between them.
   */
  protected final String TEXT_537 = "</AttenuationQuadraticValue>" + NL + "\t\t\t\t\t<CutOffAngle>";
  protected final String TEXT_538 = "</CutOffAngle>" + NL + "\t\t\t\t\t<DropOffRate>";
  protected final String TEXT_539 = "</DropOffRate>" + NL + "\t\t\t\t\t<AngleX>";
  protected final String TEXT_540 = "</AngleX>" + NL + "\t\t\t\t\t<AngleZ>";
  protected final String TEXT_541 = "</AngleZ>";
  /**
   * Most fragments start with NL and end without one, so each element begins on a fresh line and
   * the value that follows stays on the same line as its tag. With NL set to "\n", TEXT_542
   * followed by a value and TEXT_543 yields "\n\t\t\t\t\t<XAngleCode>value</XAngleCode>".
   */
  protected final String TEXT_542 = NL + "\t\t\t\t\t<XAngleCode>";
  protected final String TEXT_543 = "</XAngleCode>";
  protected final String TEXT_544 = NL + "\t\t\t\t\t<ZAngleCode>";
  protected final String TEXT_545 = "</ZAngleCode>";
  protected final String TEXT_546 = NL + "\t\t\t\t\t<EnabledCode>";
  protected final String TEXT_547 = "</EnabledCode>";
  protected final String TEXT_548 = NL + "\t\t\t\t</Light3D>";
  protected final String TEXT_549 = NL + "\t\t\t\t<Camera3D>";
  protected final String TEXT_550 = "</ShowLabel>" + NL + "\t\t\t\t\t<RotationX>";
  protected final String TEXT_551 = "</RotationX>" + NL + "\t\t\t\t\t<RotationZ>";
  protected final String TEXT_552 = "</RotationZ>";
  protected final String TEXT_553 = NL + "\t\t\t\t\t<RotationXCode>";
  protected final String TEXT_554 = NL + "\t\t\t\t\t<RotationZCode>";
  protected final String TEXT_555 = NL + "\t\t\t\t</Camera3D>";
  protected final String TEXT_556 = NL + "\t\t\t\t<Image>";
  protected final String TEXT_557 = NL + "\t\t\t\t\t<Width>";
  protected final String TEXT_558 = NL + "\t\t\t\t\t<Height>";
  protected final String TEXT_559 = NL + "\t\t\t\t\t<ImageFiles>";
  protected final String TEXT_560 = NL + "\t\t\t\t\t\t<ImageResourceReference>";
  protected final String TEXT_561 = NL + "\t\t\t\t\t\t</ImageResourceReference>";
  protected final String TEXT_562 = NL + "\t\t\t\t\t</ImageFiles>";
  protected final String TEXT_563 = NL + "\t\t\t\t\t<ImageIndexCode>";
  protected final String TEXT_564 = "</ImageIndexCode>";
  protected final String TEXT_565 = NL + "\t\t\t\t\t<OriginalSize>";
  protected final String TEXT_566 = "</OriginalSize>";
  protected final String TEXT_567 = NL + "\t\t\t\t</Image>";
  protected final String TEXT_568 = NL + "\t\t\t\t<CADDrawing>";
  protected final String TEXT_569 = NL + "\t\t\t\t\t<InvertDefaultColors>";
  protected final String TEXT_570 = "</InvertDefaultColors>" + NL + "\t\t\t\t\t<UseAntialiasing>";
  protected final String TEXT_571 = "</UseAntialiasing>";
  protected final String TEXT_572 = NL + "\t\t\t\t\t<Layers>";
  protected final String TEXT_573 = NL + "\t\t\t\t\t\t<Layer>" + NL + "\t\t\t\t\t\t\t<Visible>";
  protected final String TEXT_574 = "</Visible>" + NL + "\t\t\t\t\t\t\t<Name>";
  protected final String TEXT_575 = NL + "\t\t\t\t\t\t</Layer>";
  protected final String TEXT_576 = NL + "\t\t\t\t\t</Layers>";
  protected final String TEXT_577 = NL + "\t\t\t\t</CADDrawing>";
  protected final String TEXT_578 = NL + "\t\t\t\t<GISMap>";
  protected final String TEXT_579 = NL + "\t\t\t\t\t<OnClickCode>";
  protected final String TEXT_580 = NL + "\t\t\t\t\t<GISShapes>";
  protected final String TEXT_581 = NL + "\t\t\t\t\t\t<GISShapeFile>";
  protected final String TEXT_582 = NL + "\t\t\t\t\t\t\t<ShapeResourceReference>";
  protected final String TEXT_583 = NL + "\t\t\t\t\t\t\t</ShapeResourceReference>";
  protected final String TEXT_584 = NL + "\t\t\t\t\t\t\t<DbfResourceReference>";
  protected final String TEXT_585 = NL + "\t\t\t\t\t\t\t</DbfResourceReference>";
  protected final String TEXT_586 = "\t\t\t\t\t\t";
  protected final String TEXT_587 = NL + "\t\t\t\t\t\t\t<NameColumnIndex>";
  protected final String TEXT_588 = "</NameColumnIndex>" + NL + "\t\t\t\t\t\t\t<Visible>";
  protected final String TEXT_589 = "</Visible>";
  protected final String TEXT_590 = NL + "\t\t\t\t\t\t\t<Bounds><LonMin>";
  protected final String TEXT_591 = "</LonMin><LatMin>";
  protected final String TEXT_592 = "</LatMin><LonMax>";
  protected final String TEXT_593 = "</LonMax><LatMax>";
  protected final String TEXT_594 = "</LatMax></Bounds>";
  protected final String TEXT_595 = NL + "\t\t\t\t\t\t</GISShapeFile>";
  protected final String TEXT_596 = NL + "\t\t\t\t\t</GISShapes>" + NL + "\t\t\t\t\t<Latitude>";
  protected final String TEXT_597 = "</Latitude>" + NL + "\t\t\t\t\t<Longitude>";
  protected final String TEXT_598 = "</Longitude>" + NL + "\t\t\t\t\t<Scale>";
  protected final String TEXT_599 = "</Scale>";
  protected final String TEXT_600 = NL + "\t\t\t\t\t<ShowTiles>";
  protected final String TEXT_601 = "</ShowTiles>" + NL + "\t\t\t\t\t<CustomTileURL>";
  protected final String TEXT_602 = "</CustomTileURL>";
  protected final String TEXT_603 = NL + "\t\t\t\t\t<TileURL>";
  protected final String TEXT_604 = "</TileURL>";
  protected final String TEXT_605 = "\t\t\t\t";
  protected final String TEXT_606 = NL + "\t\t\t\t\t<Search>" + NL + "\t\t\t\t\t\t<Bottom>";
  protected final String TEXT_607 = "</Bottom>" + NL + "\t\t\t\t\t\t<Left>";
  protected final String TEXT_608 = "</Left>" + NL + "\t\t\t\t\t\t<Top>";
  protected final String TEXT_609 = "</Top>" + NL + "\t\t\t\t\t\t<Right>";
  protected final String TEXT_610 = "</Right>" + NL + "\t\t\t\t\t</Search>";
  protected final String TEXT_611 = "\t" + NL + "\t\t\t\t\t<MapScaleBasedGeneralization>";
  protected final String TEXT_612 = "</MapScaleBasedGeneralization>" + NL + "\t\t\t\t\t<AbsolutePrecisionGeneralization>";
  protected final String TEXT_613 = "</AbsolutePrecisionGeneralization>";
  protected final String TEXT_614 = NL + "\t\t\t\t\t<GISMultiRegions>";
  protected final String TEXT_615 = NL + "\t\t\t\t\t\t<GISMultiRegion>";
  protected final String TEXT_616 = NL + "\t\t\t\t\t\t\t<OsmId>";
  protected final String TEXT_617 = "</OsmId>" + NL + "\t\t\t\t\t\t\t<Title>";
  protected final String TEXT_618 = "</Title>" + NL + "\t\t\t\t\t\t\t<GISRegionIds>";
  protected final String TEXT_619 = NL + "\t\t\t\t\t\t\t\t<Id>";
  protected final String TEXT_620 = NL + "\t\t\t\t\t\t\t</GISRegionIds>" + NL + "\t\t\t\t\t\t</GISMultiRegion>";
  protected final String TEXT_621 = NL + "\t\t\t\t\t</GISMultiRegions>";
  protected final String TEXT_622 = NL + "\t\t\t\t</GISMap>";
  protected final String TEXT_623 = NL + "\t\t\t\t<Group>";
  protected final String TEXT_624 = NL + "\t\t\t\t\t<OnDrawCode>";
  protected final String TEXT_625 = "</OnDrawCode>";
  protected final String TEXT_626 = NL + "\t\t\t\t\t<RotationYCode>";
  protected final String TEXT_627 = NL + "\t\t\t\t\t<ScaleZCode>";
  protected final String TEXT_628 = NL + "\t\t\t\t</Group>";
  protected final String TEXT_629 = NL + "\t\t\t\t<Canvas>";
  protected final String TEXT_630 = "\t" + NL + "\t\t\t\t\t<Width>";
  protected final String TEXT_631 = "</Height>" + NL + "\t\t\t\t\t<Rotation>";
  protected final String TEXT_632 = NL + "\t\t\t\t</Canvas>";
  protected final String TEXT_633 = NL + "\t\t\t\t<RoundedRectangle>";
  protected final String TEXT_634 = NL + "\t\t\t\t\t<ArcRadius>";
  protected final String TEXT_635 = "</ArcRadius>";
  protected final String TEXT_636 = NL + "\t\t\t\t\t<RadiusCode>";
  protected final String TEXT_637 = "</RadiusCode>";
  protected final String TEXT_638 = NL + "\t\t\t\t</RoundedRectangle>";
  protected final String TEXT_639 = NL + "\t\t\t\t<Rectangle>";
  protected final String TEXT_640 = NL + "\t\t\t\t</Rectangle>";
  protected final String TEXT_641 = NL + "\t\t\t\t<Oval>";
  protected final String TEXT_642 = NL + "\t\t\t\t\t<Circle>";
  protected final String TEXT_643 = "</Circle>";
  protected final String TEXT_644 = NL + "\t\t\t\t\t<RadiusX>";
  protected final String TEXT_645 = "</RadiusX>";
  protected final String TEXT_646 = NL + "\t\t\t\t\t<RadiusXCode>";
  protected final String TEXT_647 = "</RadiusXCode>";
  protected final String TEXT_648 = NL + "\t\t\t\t\t<RadiusY>";
  protected final String TEXT_649 = "</RadiusY>";
  protected final String TEXT_650 = NL + "\t\t\t\t\t<RadiusYCode>";
  protected final String TEXT_651 = "</RadiusYCode>";
  protected final String TEXT_652 = NL + "\t\t\t\t\t<FillColorCode>";
  protected final String TEXT_653 = NL + "\t\t\t\t\t<FillMaterial>";
  protected final String TEXT_654 = "</FillMaterial>" + NL + "\t\t\t\t</Oval>";
  protected final String TEXT_655 = NL + "\t\t\t\t<Curve ControlPoints=\"";
  protected final String TEXT_656 = NL + "\t\t\t\t</Curve>";
  protected final String TEXT_657 = NL + "\t\t\t\t<Polyline>";
  protected final String TEXT_658 = NL + "\t\t\t\t</Polyline>";
  protected final String TEXT_659 = NL + "\t\t\t\t<Line>";
  protected final String TEXT_660 = NL + "\t\t\t\t\t<Dx>";
  protected final String TEXT_661 = "</Dx>";
  protected final String TEXT_662 = NL + "\t\t\t\t\t<DxCode>";
  protected final String TEXT_663 = NL + "\t\t\t\t\t<Dy>";
  protected final String TEXT_664 = "</Dy>";
  protected final String TEXT_665 = NL + "\t\t\t\t\t<DyCode>";
  protected final String TEXT_666 = NL + "\t\t\t\t\t<Dz>";
  protected final String TEXT_667 = "</Dz>";
  protected final String TEXT_668 = NL + "\t\t\t\t\t<DzCode>";
  protected final String TEXT_669 = NL + "\t\t\t\t</Line>";
  protected final String TEXT_670 = NL + "\t\t\t\t<Arc>";
  protected final String TEXT_671 = NL + "\t\t\t\t\t<StartAngle>";
  protected final String TEXT_672 = "</StartAngle>";
  protected final String TEXT_673 = NL + "\t\t\t\t\t<StartAngleCode>";
  protected final String TEXT_674 = "</StartAngleCode>";
  protected final String TEXT_675 = NL + "\t\t\t\t\t<Angle>";
  protected final String TEXT_676 = "</Angle>";
  protected final String TEXT_677 = NL + "\t\t\t\t\t<AngleCode>";
  protected final String TEXT_678 = "</AngleCode>";
  protected final String TEXT_679 = "</FillMaterial>" + NL + "\t\t\t\t</Arc>";
  protected final String TEXT_680 = NL + "\t\t\t\t<EmbeddedObjectPresentationGIS>";
  protected final String TEXT_681 = NL + "                <EmbeddedObjectPresentation>";
  protected final String TEXT_682 = NL + "                    <InGis>true</InGis>";
  protected final String TEXT_683 = NL + "\t\t\t\t\t<ScaleType>";
  protected final String TEXT_684 = "</ScaleType>" + NL + "\t\t\t\t\t<GISScaleForRealEmbeddedObjectPresentationSize>";
  protected final String TEXT_685 = "</GISScaleForRealEmbeddedObjectPresentationSize>" + NL + "\t\t\t\t\t<GISScaleForFixedEmbeddedObjectPresentationSize>";
  protected final String TEXT_686 = "</GISScaleForFixedEmbeddedObjectPresentationSize>" + NL + "\t\t\t\t\t<Latitude>";
  protected final String TEXT_687 = "</Longitude>";
  protected final String TEXT_688 = NL + "\t\t\t\t</EmbeddedObjectPresentationGIS>";
  protected final String TEXT_689 = NL + "                </EmbeddedObjectPresentation>";
  protected final String TEXT_690 = NL + "\t\t\t\t<RailTrack";
  protected final String TEXT_691 = " SourceId=\"";
  protected final String TEXT_692 = "\"";
  protected final String TEXT_693 = " TargetId=\"";
  protected final String TEXT_694 = NL + "\t\t\t\t\t<LineColorCode>";
  protected final String TEXT_695 = NL + "\t\t\t\t\t<LineMaterial>";
  protected final String TEXT_696 = "</LineMaterial>" + NL + "\t\t\t\t\t<LineWidth>";
  protected final String TEXT_697 = NL + "\t\t\t\t\t<LineWidthCode>";
  protected final String TEXT_698 = NL + "\t\t\t\t\t<PathType>";
  protected final String TEXT_699 = "</PathType>";
  protected final String TEXT_700 = NL + "\t\t\t\t\t<Points>";
  protected final String TEXT_701 = NL + "\t\t\t\t\t\t<Point>";
  protected final String TEXT_702 = NL + "\t\t\t\t\t</Points>" + NL + "\t\t\t\t\t<Bidirectional>";
  protected final String TEXT_703 = "</Bidirectional>";
  protected final String TEXT_704 = NL + "\t\t\t\t</RailTrack>";
  protected final String TEXT_705 = NL + "\t\t\t\t<Path";
  protected final String TEXT_706 = "</PathType>" + NL + "\t\t\t\t\t";
  protected final String TEXT_707 = NL + "\t\t\t\t\t<BidirectionalCodeValue>";


  // String constants for XML fragments of the presentation output; NL is the line separator they use.
  /**
   * Most fragments close one element and open the next. A caller writes a single value between two
   * consecutive fragments, and the markup only nests correctly if they are emitted in this order.
   */
  protected final String TEXT_708 = "</BidirectionalCodeValue>";
  protected final String TEXT_709 = NL + "\t\t\t\t\t<SpeedLimit>";
  protected final String TEXT_710 = "</SpeedLimit>";
  protected final String TEXT_711 = NL + "\t\t\t\t\t<LimitNumberOfTransporters>";
  /**
   * Example: TEXT_712 + "3" + TEXT_713 yields "</LimitNumberOfTransporters>", a line break, five
   * tabs, "<LimitNumberOfTransportersValue>3</LimitNumberOfTransportersValue>". The closing tag's
   * opener must already have been written.
   */
  protected final String TEXT_712 = "</LimitNumberOfTransporters>" + NL + "\t\t\t\t\t<LimitNumberOfTransportersValue>";
  protected final String TEXT_713 = "</LimitNumberOfTransportersValue>";
  protected final String TEXT_714 = NL + "\t\t\t\t\t<LimitNumberOfTransportersCodeValue>";
  protected final String TEXT_715 = "</LimitNumberOfTransportersCodeValue>";
  /**
   * Indentation encodes depth: four tabs for an object element such as Path, five for its
   * properties.
   */
  protected final String TEXT_716 = NL + "\t\t\t\t</Path>";
  protected final String TEXT_717 = NL + "\t\t\t\t<PointNode>";
  protected final String TEXT_718 = NL + "\t\t\t\t\t<FakeNode>";
  /**
   * The tab after "</FakeNode>" lands as trailing whitespace before the line break. It is harmless
   * inside element content but appears in the output text.
   */
  protected final String TEXT_719 = "</FakeNode>\t" + NL + "\t\t\t\t\t<Lock>";
  protected final String TEXT_720 = NL + "\t\t\t\t\t<Radius>";
  protected final String TEXT_721 = "</Radius>" + NL + "\t\t\t\t\t<SpeedLimit>";
  protected final String TEXT_722 = NL + "\t\t\t\t</PointNode>";
  protected final String TEXT_723 = NL + "\t\t\t\t<RectangleNode>";
  protected final String TEXT_724 = NL + "\t\t\t\t</RectangleNode>";
  protected final String TEXT_725 = NL + "\t\t\t\t<PolygonNode>";
  protected final String TEXT_726 = NL + "\t\t\t\t</PolygonNode>";
  protected final String TEXT_727 = NL + "\t\t\t\t<Attractor>";
  /**
   * Starts by closing Rotation. It only produces matching tags after the caller has opened
   * Rotation and written its value.
   */
  protected final String TEXT_728 = "</Rotation>\t" + NL + "\t\t\t\t</Attractor>";
  /**
   * Ends inside the start tag, with no ">". Whatever is written next becomes part of the
   * PalletRack start tag until the caller closes it.
   */
  protected final String TEXT_729 = NL + "  \t\t\t\t<PalletRack";
  protected final String TEXT_730 = "</FillMaterial>" + NL + "\t\t\t\t\t<Width>";
  protected final String TEXT_731 = "</Height>\t" + NL + "\t\t\t\t\t<RightHeight>";
  protected final String TEXT_732 = "</RightHeight>" + NL + "\t\t\t\t\t<AisleHeight>";
  protected final String TEXT_733 = "</AisleHeight>" + NL + "\t\t\t\t\t<RightAisleHeight>";
  protected final String TEXT_734 = "</RightAisleHeight>" + NL + "\t\t\t\t\t<Rotation>";
  protected final String TEXT_735 = "</Rotation>" + NL + "\t\t\t\t\t<CellsDefinitionType>";
  protected final String TEXT_736 = "</CellsDefinitionType>" + NL + "\t\t\t\t\t<NumberOfCells>";
  protected final String TEXT_737 = "</NumberOfCells>" + NL + "\t\t\t\t\t<NumberOfDeepPositions>";
  protected final String TEXT_738 = "</NumberOfDeepPositions>" + NL + "\t\t\t\t\t<NumberOfLevels>";
  protected final String TEXT_739 = "</NumberOfLevels>" + NL + "\t\t\t\t\t<LevelHeight>";
  protected final String TEXT_740 = "</LevelHeight>" + NL + "\t\t\t\t\t<CellWidth>";
  protected final String TEXT_741 = "</CellWidth>" + NL + "\t\t\t\t\t<Type>";
  protected final String TEXT_742 = "</Type>" + NL + "\t\t\t\t\t<Direction>";
  protected final String TEXT_743 = "</Direction>" + NL + "\t\t\t\t\t<AisleBelow>";
  protected final String TEXT_744 = "</AisleBelow>" + NL + "\t\t\t\t\t<DrawLegs>";
  protected final String TEXT_745 = "</DrawLegs>" + NL + "\t\t\t\t\t<CellsBetweenLegs>";
  protected final String TEXT_746 = "</CellsBetweenLegs>" + NL + "\t\t\t\t\t<IsObstacle>";
  protected final String TEXT_747 = "</IsObstacle>" + NL + "\t\t\t\t</PalletRack>";
  protected final String TEXT_748 = NL + "\t\t\t\t<Wall>";
  protected final String TEXT_749 = NL + "\t\t\t\t\t<Closed>";
  protected final String TEXT_750 = "</Closed>" + NL + "\t\t\t\t\t<Points>";
  /**
   * Closes both the Points list and the Wall. Point entries must all be written between TEXT_750
   * and this fragment.
   */
  protected final String TEXT_751 = NL + "\t\t\t\t\t</Points>" + NL + "\t\t\t\t</Wall>";
  protected final String TEXT_752 = NL + "\t\t\t\t<RectangleWall>";
  protected final String TEXT_753 = "</Height>" + NL + "\t\t\t\t</RectangleWall>";
  protected final String TEXT_754 = NL + "\t\t\t\t<OvalWall>";
  protected final String TEXT_755 = "</RadiusX>" + NL + "\t\t\t\t\t<RadiusY>";
  protected final String TEXT_756 = NL + "\t\t\t\t</OvalWall>";
  protected final String TEXT_757 = NL + "\t\t\t\t<TargetLine>";
  protected final String TEXT_758 = NL + "\t\t\t\t\t</Points>" + NL + "\t\t\t\t</TargetLine>";
  protected final String TEXT_759 = NL + "\t\t\t\t<FlowStatistics>";
  protected final String TEXT_760 = "</Dx>" + NL + "\t\t\t\t\t<Dy>";
  protected final String TEXT_761 = "</Dy>" + NL + "\t\t\t\t\t<Direction>";
  protected final String TEXT_762 = "</Direction>" + NL + "\t\t\t\t</FlowStatistics>";
  protected final String TEXT_763 = NL + "\t\t\t\t<Pathway>";
  protected final String TEXT_764 = NL + "\t\t\t\t\t</Points>" + NL + "\t\t\t\t</Pathway>";
  protected final String TEXT_765 = NL + "\t\t\t\t<Network>";
  protected final String TEXT_766 = NL + "\t\t\t\t\t<Z>";
  protected final String TEXT_767 = "</Z>" + NL + "\t\t\t\t</Network>";
  /**
   * Six tabs, one level deeper than Network's properties, so GISNetwork sits nested inside the
   * enclosing element.
   */
  protected final String TEXT_768 = NL + "\t\t\t\t\t\t<GISNetwork>";
  protected final String TEXT_769 = NL + "\t\t\t\t\t\t</GISNetwork>";
  protected final String TEXT_770 = NL + "\t\t\t\t<RoadNetwork>";
  protected final String TEXT_771 = NL + "\t\t\t\t\t<DrivingDirection>";
  protected final String TEXT_772 = "</DrivingDirection>";
  protected final String TEXT_773 = NL + "\t\t\t\t\t<RoadBackgroundMaterial>";
  protected final String TEXT_774 = "</RoadBackgroundMaterial>" + NL + "\t\t\t\t\t<LanesDelimitingLineStyle>";
  protected final String TEXT_775 = "</LanesDelimitingLineStyle>";
  protected final String TEXT_776 = NL + "\t\t\t\t\t<DirectionsDelimitingLineStyle>";
  protected final String TEXT_777 = "</DirectionsDelimitingLineStyle>";
  protected final String TEXT_778 = NL + "\t\t\t\t\t<ShowLaneConnectors>";
  protected final String TEXT_779 = "</ShowLaneConnectors>" + NL + "\t\t\t\t\t<SignalStateAnimationVisible>";
  protected final String TEXT_780 = "</SignalStateAnimationVisible>";
  protected final String TEXT_781 = NL + "\t\t\t\t</RoadNetwork>";
  protected final String TEXT_782 = NL + "\t\t\t\t<ServicePoint>";
  protected final String TEXT_783 = "</Rotation>" + NL + "\t\t\t\t</ServicePoint>";
  protected final String TEXT_784 = NL + "\t\t\t\t<ServiceLine>";
  protected final String TEXT_785 = "</Dy>" + NL + "\t\t\t\t\t<Bidirectional>";
  protected final String TEXT_786 = "</Bidirectional>" + NL + "\t\t\t\t</ServiceLine>";
  protected final String TEXT_787 = NL + "\t\t\t\t<QueueLine>";
  protected final String TEXT_788 = NL + "\t\t\t\t\t<ExceededQueuePolicy>";
  protected final String TEXT_789 = "</ExceededQueuePolicy>" + NL + "\t\t\t\t</QueueLine>";
  protected final String TEXT_790 = NL + "\t\t\t\t<ServiceWithArea>";
  /**
   * Has no leading line break, unlike its neighbours. It continues the current line, so the
   * preceding output must already end with a line break for the element to start on its own line.
   */
  protected final String TEXT_791 = "\t\t\t\t\t<ServiceColor>";
  protected final String TEXT_792 = "</ServiceColor>";
  protected final String TEXT_793 = "</Z>" + NL + "\t\t\t\t</ServiceWithArea>";
  protected final String TEXT_794 = NL + "\t\t\t\t<ServiceWithLine>";
  protected final String TEXT_795 = "</Z>" + NL + "\t\t\t\t\t<Type>";
  protected final String TEXT_796 = "</Type>" + NL + "\t\t\t\t\t<QueueType>";
  protected final String TEXT_797 = "</QueueType>" + NL + "\t\t\t\t\t<Bidirectional>";
  protected final String TEXT_798 = "</Bidirectional>" + NL + "\t\t\t\t\t<WaitingAreaEnabled>";
  protected final String TEXT_799 = "</WaitingAreaEnabled>" + NL + "\t\t\t\t\t<QueueColor>";
  protected final String TEXT_800 = "</QueueColor>" + NL + "\t\t\t\t\t<ReverseQueueColor>";
  protected final String TEXT_801 = "</ReverseQueueColor>" + NL + "\t\t\t\t\t<GroupBehaviorMode>";
  protected final String TEXT_802 = "</GroupBehaviorMode>" + NL + "\t\t\t\t\t<GroupBehavior>";
  protected final String TEXT_803 = "</GroupBehavior>" + NL + "\t\t\t\t\t<WaitForExit>";
  protected final String TEXT_804 = "</WaitForExit>" + NL + "\t\t\t\t\t<QueueChoicePolicy>";
  protected final String TEXT_805 = NL + "\t\t\t\t\t<ManualQueueChoice>";
  protected final String TEXT_806 = NL + "\t\t\t\t\t<QueuePriorityChoice>";
  protected final String TEXT_807 = NL + "\t\t\t\t</ServiceWithLine>";
  protected final String TEXT_808 = NL + "\t\t\t\t<EscalatorGroup>";
  protected final String TEXT_809 = NL + "\t\t\t\t\t<UpperLevel>";
  protected final String TEXT_810 = "</UpperLevel>";
  protected final String TEXT_811 = NL + "\t\t\t\t\t<SlopeType>";
  protected final String TEXT_812 = "</SlopeType>" + NL + "\t\t\t\t\t<Angle>";
  protected final String TEXT_813 = "</Angle>" + NL + "\t\t\t\t\t<Rise>";
  protected final String TEXT_814 = "</Rise>" + NL + "\t\t\t\t\t<Width>";
  protected final String TEXT_815 = "</Width>" + NL + "\t\t\t\t\t<Length>";
  protected final String TEXT_816 = "</Length>" + NL + "\t\t\t\t\t<PedestrianBehaviorUp>";
  protected final String TEXT_817 = "</PedestrianBehaviorUp>";
  protected final String TEXT_818 = NL + "\t\t\t\t\t<WalkingPercentageUpCode>";
  protected final String TEXT_819 = "</WalkingPercentageUpCode>";
  protected final String TEXT_820 = NL + "\t\t\t\t\t<PedestrianBehaviorDown>";
  protected final String TEXT_821 = "</PedestrianBehaviorDown>";
  protected final String TEXT_822 = NL + "\t\t\t\t\t<WalkingPercentageDownCode>";
  protected final String TEXT_823 = "</WalkingPercentageDownCode>";
  protected final String TEXT_824 = NL + "\t\t\t\t\t<LowerLandingLength>";
  protected final String TEXT_825 = "</LowerLandingLength>" + NL + "\t\t\t\t\t<UpperLandingLength>";
  protected final String TEXT_826 = "</UpperLandingLength>" + NL + "\t\t\t\t\t<LeftBalustradeWidth>";
  protected final String TEXT_827 = "</LeftBalustradeWidth>" + NL + "\t\t\t\t\t<RightBalustradeWidth>";
  protected final String TEXT_828 = "</RightBalustradeWidth>" + NL + "\t\t\t\t\t<InternalBalustradeWidth>";
  protected final String TEXT_829 = "</InternalBalustradeWidth>" + NL + "\t\t\t\t\t<Rotation>";
  /**
   * Ends with a line break and five tabs instead of a tag. The next write starts on that indented
   * line, so a following fragment that begins with NL leaves a whitespace-only line.
   */
  protected final String TEXT_830 = "</Rotation>" + NL + "\t\t\t\t\t";
  protected final String TEXT_831 = NL + "\t\t\t\t\t<SolidBalustrade>";
  protected final String TEXT_832 = "</SolidBalustrade>";
  protected final String TEXT_833 = NL + "\t\t\t\t</EscalatorGroup>";
  /**
   * Opens an Escalator at property depth. Its MovementDirection child uses six tabs, and TEXT_836
   * closes it.
   */
  protected final String TEXT_834 = NL + "\t\t\t\t\t<Escalator>";
  protected final String TEXT_835 = NL + "\t\t\t\t\t\t<MovementDirection>";
  protected final String TEXT_836 = "</MovementDirection>" + NL + "\t\t\t\t\t</Escalator>";
  protected final String TEXT_837 = NL + "\t\t\t\t<QueueSerpentine>";
  /**
   * Only indentation, with no line break. It extends whatever line is current.
   */
  protected final String TEXT_838 = "\t\t\t";
  protected final String TEXT_839 = NL + "\t\t\t\t</QueueSerpentine>";
  protected final String TEXT_840 = NL + "\t\t\t\t<Level>";
  protected final String TEXT_841 = "</Z>" + NL + "\t\t\t\t\t<LevelVisibility>";
  protected final String TEXT_842 = "</LevelVisibility>";
  protected final String TEXT_843 = NL + "\t\t\t\t</Level>";
  /**
   * Like PalletRack, this leaves the Road start tag open for the caller to complete.
   */
  protected final String TEXT_844 = NL + "\t\t\t\t<Road";
  protected final String TEXT_845 = NL + "\t\t\t\t\t<RoadDelimiterMaterial>";
  protected final String TEXT_846 = "</RoadDelimiterMaterial>" + NL + "\t\t\t\t\t<ForwardLanesCount>";
  protected final String TEXT_847 = "</ForwardLanesCount>" + NL + "\t\t\t\t\t<Bidirectional>";
  protected final String TEXT_848 = "</Bidirectional>" + NL + "\t\t\t\t\t<BackwardLanesCount>";
  protected final String TEXT_849 = "</BackwardLanesCount>" + NL + "\t\t\t\t\t<Points>";
  protected final String TEXT_850 = NL + "\t\t\t\t\t</Points>";
  protected final String TEXT_851 = NL + "\t\t\t\t</Road>";
  protected final String TEXT_852 = NL + "\t\t\t\t<RoadJunction>";
  protected final String TEXT_853 = "</FakeNode>";
  protected final String TEXT_854 = NL + "\t\t\t\t</RoadJunction>";
  protected final String TEXT_855 = NL + "\t\t\t\t<RoadStopline>";
  protected final String TEXT_856 = NL + "\t\t\t\t\t<LeftLane>";
  protected final String TEXT_857 = "</LeftLane>" + NL + "\t\t\t\t\t<RightLane>";
  protected final String TEXT_858 = "</RightLane>";
  protected final String TEXT_859 = NL + "\t\t\t\t\t<Junction>";
  protected final String TEXT_860 = "</Junction>";
  protected final String TEXT_861 = NL + "\t\t\t\t\t<StartSpeedLimitSign>";
  protected final String TEXT_862 = "</StartSpeedLimitSign>";
  protected final String TEXT_863 = NL + "\t\t\t\t\t<YieldSign>";


  // String fragments of the generated presentation XML for transport, storage and crane elements.

  /**
   * Each fragment closes the element whose value was just written and opens the next one, and the
   * caller writes the value between two fragments. For example, TEXT_871, "5", TEXT_872 gives
   * "</Type>", a line break, then "<ParkingSpaceCount>5</ParkingSpaceCount>". Appending fragments
   * out of order breaks the nesting.
   */
  protected final String TEXT_864 = "</YieldSign>" + NL
      + "					<EndOfSpeedLimitSign>";

  protected final String TEXT_865 = "</EndOfSpeedLimitSign>";

  protected final String TEXT_866 = "</EmbeddedObject>" + NL
      + "				</RoadStopline>";

  protected final String TEXT_867 = NL
      + "				<BusStop>";

  protected final String TEXT_868 = NL
      + "				</BusStop>";

  protected final String TEXT_869 = NL
      + "				<ParkingLot>";

  protected final String TEXT_870 = NL
      + "					<Type>";

  protected final String TEXT_871 = "</Type>" + NL
      + "					<ParkingSpaceCount>";

  protected final String TEXT_872 = "</ParkingSpaceCount>" + NL
      + "					<ParkingSpaceLeaveOnTimeout>";

  protected final String TEXT_873 = "</ParkingSpaceLeaveOnTimeout>";

  protected final String TEXT_874 = NL
      + "				</ParkingLot>";

  /**
   * The start tag is left open without ">", so attributes can be written after it. Whatever
   * follows must supply the closing ">" before TEXT_876 opens SourceLane.
   */
  protected final String TEXT_875 = NL
      + "				<LaneConnector";

  protected final String TEXT_876 = NL
      + "					<SourceLane>";

  protected final String TEXT_877 = "</SourceLane>" + NL
      + "					<TargetLane>";

  protected final String TEXT_878 = "</TargetLane>";

  protected final String TEXT_879 = NL
      + "					<CustomPoints>true</CustomPoints>";

  protected final String TEXT_880 = NL
      + "				</LaneConnector>";

  protected final String TEXT_881 = NL
      + "				<RailroadSwitch>";

  protected final String TEXT_882 = NL
      + "<RailroadSwitchType>";

  protected final String TEXT_883 = "</RailroadSwitchType>";

  protected final String TEXT_884 = NL
      + "					<SwitchingTrack>";

  protected final String TEXT_885 = "</SwitchingTrack>";

  protected final String TEXT_886 = NL
      + "				</RailroadSwitch>";

  protected final String TEXT_887 = NL
      + "				<Railyard>";

  protected final String TEXT_888 = NL
      + "				</Railyard>";

  protected final String TEXT_889 = NL
      + "				<RailStopline>";

  protected final String TEXT_890 = NL
      + "					<Offset>";

  protected final String TEXT_891 = "</EmbeddedObject>" + NL
      + "				</RailStopline>";

  protected final String TEXT_892 = NL
      + "				<DensityMap>";

  protected final String TEXT_893 = "</Height>" + NL
      + "					<Transparency>";

  protected final String TEXT_894 = "</Transparency>" + NL
      + "					<CriticalDensity>";

  protected final String TEXT_895 = "</CriticalDensity>" + NL
      + "					<BasedOn>";

  protected final String TEXT_896 = "</BasedOn>" + NL
      + "					<Type>";

  protected final String TEXT_897 = "</Type>" + NL
      + "					<TimePeriod>";

  protected final String TEXT_898 = "</TimePeriod>";

  protected final String TEXT_899 = NL
      + "					<DisplayedValue>";

  protected final String TEXT_900 = "</DisplayedValue>" + NL
      + "					<EnableAttenuation>";

  protected final String TEXT_901 = "</EnableAttenuation>" + NL
      + "					<ColorScheme>";

  protected final String TEXT_902 = "</ColorScheme>";

  protected final String TEXT_903 = NL
      + "					<CustomColor>";

  protected final String TEXT_904 = "</CustomColor>";

  protected final String TEXT_905 = NL
      + "				</DensityMap>";

  protected final String TEXT_906 = NL
      + "				<GISPoint>";

  protected final String TEXT_907 = NL
      + "					<Latitude>";

  protected final String TEXT_908 = "</Latitude>	" + NL
      + "					<Longitude>";

  protected final String TEXT_909 = "</Longitude>" + NL
      + "					<Radius>";

  protected final String TEXT_910 = "</Radius>";

  protected final String TEXT_911 = NL
      + "				</GISPoint>";

  protected final String TEXT_912 = NL
      + "				<GISRegion>";

  protected final String TEXT_913 = NL
      + "				</GISRegion>";

  /**
   * The start tag is left open, like LaneConnector's. TEXT_915 supplies a ">" followed by a line
   * break.
   */
  protected final String TEXT_914 = NL
      + "				<GISRoute";

  protected final String TEXT_915 = ">" + NL;

  protected final String TEXT_916 = NL
      + "					<Bidirectional>";

  /**
   * The two separators leave an empty line before the closing GISRoute tag.
   */
  protected final String TEXT_917 = "</Bidirectional>" + NL
      + NL
      + "				</GISRoute>";

  protected final String TEXT_918 = NL
      + "				<StorageTank>";

  protected final String TEXT_919 = NL
      + "					<Diameter>";

  protected final String TEXT_920 = "</Diameter>				" + NL
      + "					<Height>";

  protected final String TEXT_921 = "</Height>				" + NL
      + "				</StorageTank>";

  protected final String TEXT_922 = NL
      + "				<Pipe>";

  protected final String TEXT_923 = "</Diameter>" + NL
      + "					<Points>";

  protected final String TEXT_924 = NL
      + "					</Points>" + NL
      + "				</Pipe>";

  protected final String TEXT_925 = NL
      + "				<BulkConveyorBelt>";

  protected final String TEXT_926 = "</Width>" + NL
      + "					<DrawStands>";

  protected final String TEXT_927 = "</DrawStands>" + NL
      + "					<StandsLevel>";

  protected final String TEXT_928 = "</StandsLevel>" + NL
      + "					<Points>";

  protected final String TEXT_929 = NL
      + "					</Points>" + NL
      + "				</BulkConveyorBelt>";

  protected final String TEXT_930 = NL
      + "				<ConveyorNetwork>";

  protected final String TEXT_931 = "</Z>" + NL
      + "				</ConveyorNetwork>";

  /**
   * The start tag is left open here too, so attributes and a ">" have to be written before any
   * child element.
   */
  protected final String TEXT_932 = NL
      + "				<Conveyor";

  protected final String TEXT_933 = "</LineMaterial>" + NL
      + "					<DrawStands>";

  protected final String TEXT_934 = "</StandsLevel>" + NL
      + "					<IsObstacle>";

  protected final String TEXT_935 = "</IsObstacle>" + NL
      + "					<Points>";

  protected final String TEXT_936 = NL
      + "				</Conveyor>";

  protected final String TEXT_937 = NL
      + "				<Crane>";

  protected final String TEXT_938 = NL
      + "					<CabinColorCode>";

  protected final String TEXT_939 = "</CabinColorCode>";

  protected final String TEXT_940 = NL
      + "					<BlockedZoneEnabled>";

  protected final String TEXT_941 = "</BlockedZoneEnabled>" + NL
      + "					<BlockedZoneStartAngle>";

  protected final String TEXT_942 = "</BlockedZoneStartAngle>" + NL
      + "					<BlockedZoneAngle>";

  protected final String TEXT_943 = "</BlockedZoneAngle>" + NL
      + "					<JibAngle>";

  protected final String TEXT_944 = "</JibAngle>" + NL
      + "					<CraneType>";

  protected final String TEXT_945 = "</CraneType>" + NL
      + "					<IsObstacle>";

  protected final String TEXT_946 = "</IsObstacle>";

  protected final String TEXT_947 = NL
      + "					<UsdTrolleyPath>";

  protected final String TEXT_948 = "</UsdTrolleyPath>";

  protected final String TEXT_949 = NL
      + "					<UsdJibPath>";

  protected final String TEXT_950 = "</UsdJibPath>";

  protected final String TEXT_951 = NL
      + "					<UsdHookPath>";

  protected final String TEXT_952 = "</UsdHookPath>";

  protected final String TEXT_953 = NL
      + "				</Crane>";

  protected final String TEXT_954 = NL
      + "				<OverheadCrane>";

  protected final String TEXT_955 = NL
      + "					<TrolleyColorCode>";

  protected final String TEXT_956 = "</TrolleyColorCode>";

  protected final String TEXT_957 = "</Rotation>" + NL
      + "					<CraneType>";

  protected final String TEXT_958 = "</CraneType>" + NL
      + "					<GirderType>";

  protected final String TEXT_959 = "</GirderType>" + NL
      + "					<IsObstacle>";

  protected final String TEXT_960 = NL
      + "					<UsdBridgePath>";

  protected final String TEXT_961 = "</UsdBridgePath>";

  protected final String TEXT_962 = NL
      + "				</OverheadCrane>";

  protected final String TEXT_963 = NL
      + "				<StackerCraneSystem>";

  protected final String TEXT_964 = NL
      + "					<IsObstacle>";

  protected final String TEXT_965 = "</IsObstacle>" + NL
      + "					<CraneType>";

  protected final String TEXT_966 = "</CraneType>" + NL
      + "					<IOSystemType>";

  protected final String TEXT_967 = "</IOSystemType>" + NL
      + "					<InputSystemLocation>";

  protected final String TEXT_968 = "</InputSystemLocation>" + NL
      + "					<OutputSystemLocation>";

  protected final String TEXT_969 = "</OutputSystemLocation>" + NL
      + "					";

  /**
   * This fragment ends with a line separator, whereas most fragments start with one.
   */
  protected final String TEXT_970 = NL
      + "				</StackerCraneSystem>" + NL;

  protected final String TEXT_971 = NL
      + "				<StackerCrane>";

  protected final String TEXT_972 = "</IsObstacle>" + NL
      + "				</StackerCrane>";

  protected final String TEXT_973 = NL
      + "					<OverheadCraneBridge>";

  protected final String TEXT_974 = NL
      + "						<ColorCode>";

  protected final String TEXT_975 = NL
      + "					</OverheadCraneBridge>";

  protected final String TEXT_976 = NL
      + "				<Robot>";

  protected final String TEXT_977 = "</IsObstacle>" + NL
      + "					<LinksLength>";

  /**
   * TEXT_978, name, TEXT_979, length and TEXT_980 write one Link line, and that sequence repeats
   * once per link between TEXT_977 and TEXT_981. With zero links, LinksLength holds only
   * whitespace.
   */
  protected final String TEXT_978 = NL
      + "						<Link><Name>";

  protected final String TEXT_979 = "</Name><Length>";

  protected final String TEXT_980 = "</Length></Link>";

  /**
   * This closes LinksLength, and its trailing tabs indent whatever is written next.
   */
  protected final String TEXT_981 = "					" + NL
      + "					</LinksLength>" + NL
      + "					";

  protected final String TEXT_982 = NL
      + "					<InitialEndEffectorX>";

  protected final String TEXT_983 = "</InitialEndEffectorX>" + NL
      + "					<InitialEndEffectorY>";

  protected final String TEXT_984 = "</InitialEndEffectorY>" + NL
      + "					<InitialEndEffectorZ>";

  protected final String TEXT_985 = "</InitialEndEffectorZ>" + NL
      + "					";

  protected final String TEXT_986 = NL
      + "					";

  protected final String TEXT_987 = NL
      + "										<LinksColorCode>";

  protected final String TEXT_988 = "</LinksColorCode>" + NL
      + "					";

  protected final String TEXT_989 = NL
      + "										<EndEffectorColorCode>";

  protected final String TEXT_990 = "</EndEffectorColorCode>" + NL
      + "					";

  protected final String TEXT_991 = "</BlockedZoneAngle>" + NL
      + "				</Robot>";

  protected final String TEXT_992 = NL
      + "				<RackStorage>";

  protected final String TEXT_993 = NL
      + "					<PlaceAtSides>";

  protected final String TEXT_994 = "</PlaceAtSides>" + NL
      + "					<OddAtTheLeft>";

  protected final String TEXT_995 = "</OddAtTheLeft>";

  /**
   * This fragment and TEXT_997 start with tabs but no line separator. The tag lands on its own
   * line only if the preceding output ended with a line break.
   */
  protected final String TEXT_996 = "					<FillColorCode>";

  protected final String TEXT_997 = "					<LineColorCode>";

  protected final String TEXT_998 = "</Rotation>" + NL
      + "					<Angle>";

  protected final String TEXT_999 = "</Angle>" + NL
      + "					<Flipped>";

  protected final String TEXT_1000 = "</Flipped>" + NL
      + "					<IsObstacle>";

  protected final String TEXT_1001 = "</IsObstacle>" + NL
      + "					<UnitsDefinition>";

  protected final String TEXT_1002 = "</UnitsDefinition>" + NL
      + "					<NumberOfUnits>";

  protected final String TEXT_1003 = "</NumberOfUnits>" + NL
      + "					<BaysDefinition>";

  protected final String TEXT_1004 = "</BaysDefinition>" + NL
      + "					<NumberOfBays>";

  protected final String TEXT_1005 = "</NumberOfBays>" + NL
      + "					<NumberOfCells>";

  protected final String TEXT_1006 = "</NumberOfCells>" + NL
      + "					<NumberOfShelves>";

  protected final String TEXT_1007 = "</NumberOfShelves>" + NL
      + "					<RackType>";

  protected final String TEXT_1008 = "</RackType>" + NL
      + "					<SkuFlow>";

  protected final String TEXT_1009 = "</SkuFlow>" + NL
      + "					<Configuration>";

  protected final String TEXT_1010 = "</Configuration>" + NL
      + "					<DrawLegs>";

  protected final String TEXT_1011 = "</CellsBetweenLegs>" + NL
      + "					<SimplifiedAnimation>";

  protected final String TEXT_1012 = "</SimplifiedAnimation>" + NL
      + "					<ServiceType>";

  protected final String TEXT_1013 = "</ServiceType>" + NL
      + "					";

  protected final String TEXT_1014 = " ";

  protected final String TEXT_1015 = NL
      + "				</RackStorage>";

  /**
   * There is no leading line separator here either, so the Lift tag starts on a new line only when
   * the preceding output already ended with one.
   */
  protected final String TEXT_1016 = "				<Lift>";

  protected final String TEXT_1017 = "</LineMaterial>" + NL
      + "					<FillMaterial>";

  protected final String TEXT_1018 = "</FillMaterial>" + NL
      + "					<PlatformType>";

  protected final String TEXT_1019 = "</PlatformType>" + NL
      + "					<IsObstacle>";

  protected final String TEXT_1020 = "</IsObstacle>" + NL
      + "				</Lift>";


	/**
	 * Each TEXT_ field is a fixed piece of the output XML that goes between two generated values.
	 * Many pieces close one element and open the next, so the order of the pieces is part of the
	 * output format. The tabs, spaces and NL inside them are written out exactly as they are.
	 * Changing them changes the generated file even when the XML still parses the same.
	 */
	protected final String TEXT_1021 = NL + "<Elevator>" + NL + "\t";
	protected final String TEXT_1022 = NL + "\t";
	protected final String TEXT_1023 = NL + "\t<LineWidth>";
	protected final String TEXT_1024 = "</LineWidth>" + NL + "\t<Rotation>";
	protected final String TEXT_1025 = "</Rotation>" + NL + "\t";
	protected final String TEXT_1026 = NL + "\t\t<WallColorCode>";
	protected final String TEXT_1027 = "</WallColorCode>" + NL + "\t";
	protected final String TEXT_1028 = NL + "\t<WallMaterial>";
	protected final String TEXT_1029 = "</WallMaterial>" + NL + "\t";
	protected final String TEXT_1030 = NL + "\t\t<PlatformColorCode>";
	protected final String TEXT_1031 = "</PlatformColorCode>" + NL + "\t";
	protected final String TEXT_1032 = NL + "\t<PlatformMaterial>";
	protected final String TEXT_1033 = "</PlatformMaterial>" + NL + "\t<DrawShaft>";
	protected final String TEXT_1034 = "</DrawShaft>" + NL + "\t<DoorsConfiguration>";
	protected final String TEXT_1035 = "</DoorsConfiguration>" + NL + "</Elevator>";
	protected final String TEXT_1036 = NL + "\t\t\t\t<PositionOnConveyor>";
	/**
	 * The closing tag at the start here pairs with an opening tag written by another piece. Keep
	 * both in step when renaming an element.
	 */
	protected final String TEXT_1037 = "</Offset>" + NL + "\t\t\t\t</PositionOnConveyor>" + NL + "\t\t\t\t";
	protected final String TEXT_1038 = NL + "\t\t\t\t<ConveyorSimpleStation>";
	protected final String TEXT_1039 = "</FillMaterial>" + NL + "\t\t\t\t</ConveyorSimpleStation>";
	protected final String TEXT_1040 = NL + "\t\t\t\t<ConveyorSpur>";
	protected final String TEXT_1041 = "</Offset>" + NL + "\t\t\t\t\t<OnRightSide>";
	protected final String TEXT_1042 = "</OnRightSide>";
	protected final String TEXT_1043 = "</FillMaterial>" + NL + "\t\t\t\t</ConveyorSpur>";
	protected final String TEXT_1044 = NL + "\t\t\t\t<TurnStation>";
	protected final String TEXT_1045 = "</IsObstacle>" + NL + "\t\t\t\t</TurnStation>";
	protected final String TEXT_1046 = NL + "\t\t\t\t<Turntable>";
	protected final String TEXT_1047 = "</IsObstacle>" + NL + "\t\t\t\t</Turntable>";
	protected final String TEXT_1048 = NL + "\t\t\t\t<TransferTable>";
	protected final String TEXT_1049 = "</IsObstacle>" + NL + "\t\t\t\t</TransferTable>";
	protected final String TEXT_1050 = NL + "\t\t\t\t<CustomStation>";
	protected final String TEXT_1051 = NL + "\t\t\t\t</CustomStation>";
	protected final String TEXT_1052 = NL + "\t\t\t\t<ConveyorPointNode>";
	protected final String TEXT_1053 = NL + "\t\t\t\t</ConveyorPointNode>";
	protected final String TEXT_1054 = NL + "\t\t\t\t<NetworkPort>";
	protected final String TEXT_1055 = NL + "\t\t\t\t\t<PairedPortCode>";
	protected final String TEXT_1056 = "</PairedPortCode>";
	protected final String TEXT_1057 = NL + "\t\t\t\t</NetworkPort>";
	protected final String TEXT_1058 = NL + "\t\t\t\t<LevelGate>";
	protected final String TEXT_1059 = NL + "\t\t\t\t\t<PairedGateCode>";
	protected final String TEXT_1060 = "</PairedGateCode>";
	protected final String TEXT_1061 = NL + "\t\t\t\t</LevelGate>";
	/**
	 * This leaves the attribute value open, so the type text written next is followed by the
	 * closing quote in a later piece.
	 */
	protected final String TEXT_1062 = NL + "\t\t\t\t<Control Type=\"";
	protected final String TEXT_1063 = "</Y>" + NL + "\t\t\t\t\t<Width>";
	protected final String TEXT_1064 = "</Height>" + NL + "\t\t\t\t\t<MakeDefaultViewArea>";
	protected final String TEXT_1065 = "</MakeDefaultViewArea>";
	protected final String TEXT_1066 = "</ShowLabel>" + NL + "\t\t\t\t\t<FollowCamera>";
	protected final String TEXT_1067 = "</FollowCamera>" + NL + "\t\t\t\t\t<NavigationType>";
	protected final String TEXT_1068 = "</NavigationType>" + NL + "\t\t\t\t\t<FarClippingDistance>";
	protected final String TEXT_1069 = "</FarClippingDistance>";
	protected final String TEXT_1070 = NL + "\t\t\t\t\t<Camera>";
	protected final String TEXT_1071 = "</Camera>";
	protected final String TEXT_1072 = NL + "\t\t\t\t \t<EmbeddedIcon>";
	protected final String TEXT_1073 = "</EmbeddedIcon>\t\t\t\t";
	protected final String TEXT_1074 = NL + "\t\t\t\t\t<BasicProperties Width=\"";
	protected final String TEXT_1075 = "\" Height=\"";
	protected final String TEXT_1076 = "\">" + NL + "                        <EmbeddedIcon>";
	protected final String TEXT_1077 = "</EmbeddedIcon>\t";
	protected final String TEXT_1078 = NL + "\t\t\t\t\t\t<XCode>";
	protected final String TEXT_1079 = NL + "\t\t\t\t\t\t<YCode>";
	protected final String TEXT_1080 = NL + "\t\t\t\t\t\t<WidthCode>";
	protected final String TEXT_1081 = NL + "\t\t\t\t\t\t<HeightCode>";
	protected final String TEXT_1082 = NL + "\t\t\t\t\t\t<FillColorCode>";
	protected final String TEXT_1083 = NL + "\t\t\t\t\t\t<VisibleCode>";
	protected final String TEXT_1084 = NL + "\t\t\t\t\t\t<Enabled>";
	protected final String TEXT_1085 = "</Enabled>";
	protected final String TEXT_1086 = NL + "\t\t\t\t\t\t<EnableExpression>";
	protected final String TEXT_1087 = "</EnableExpression>";
	protected final String TEXT_1088 = NL + "\t\t\t\t\t\t<TextColorCode>";
	protected final String TEXT_1089 = "</TextColorCode>";
	protected final String TEXT_1090 = NL + "\t\t\t\t\t\t<ActionCode>";
	protected final String TEXT_1091 = "</ActionCode>";
	protected final String TEXT_1092 = NL + "\t\t\t\t\t</BasicProperties>";
	protected final String TEXT_1093 = NL + "\t\t\t\t\t<ExtendedProperties>";
	protected final String TEXT_1094 = "<LabelText>";
	protected final String TEXT_1095 = "</LabelText>";
	protected final String TEXT_1096 = NL + "\t\t\t\t\t\t<LabelCode>";
	protected final String TEXT_1097 = "</LabelCode>";
	protected final String TEXT_1098 = NL + "\t\t\t\t\t</ExtendedProperties>";
	protected final String TEXT_1099 = NL + "\t\t\t\t\t\t<DefaultValueCode>";
	protected final String TEXT_1100 = "</DefaultValueCode>";
	protected final String TEXT_1101 = NL + "\t\t\t\t\t\t<LinkTo>";
	protected final String TEXT_1102 = "</LinkTo>";
	protected final String TEXT_1103 = NL + "\t\t\t\t\t\t<Link>";
	protected final String TEXT_1104 = "</Link>";
	protected final String TEXT_1105 = NL + "\t \t\t\t\t</ExtendedProperties>";
	protected final String TEXT_1106 = NL + "\t\t\t\t\t\t<MinValue>";
	protected final String TEXT_1107 = "</MinValue>";
	protected final String TEXT_1108 = NL + "\t\t\t\t\t\t<MaxValue>";
	protected final String TEXT_1109 = "</MaxValue>";
	protected final String TEXT_1110 = NL + "\t\t\t\t\t\t<Orientation>";
	protected final String TEXT_1111 = "</Orientation>";
	protected final String TEXT_1112 = NL + "\t\t\t\t\t\t<Button>";
	protected final String TEXT_1113 = "</Button>";
	protected final String TEXT_1114 = NL + "\t\t\t\t\t\t<Editable>";
	protected final String TEXT_1115 = "</Editable>";
	protected final String TEXT_1116 = NL + "\t\t\t\t\t\t<MultipleSelection>";
	protected final String TEXT_1117 = "</MultipleSelection>";
	protected final String TEXT_1118 = "</Title>" + NL + "\t\t\t\t\t\t<Type>";
	protected final String TEXT_1119 = "</Type>" + NL + "\t\t\t\t\t\t<Filters>";
	protected final String TEXT_1120 = "</Filters>" + NL + "\t\t\t\t\t\t<FileName>";
	protected final String TEXT_1121 = "</FileName>" + NL + "\t\t\t\t\t</ExtendedProperties>";
	protected final String TEXT_1122 = NL + "\t\t\t\t\t\t<Step>";
	protected final String TEXT_1123 = "</Step>";
	protected final String TEXT_1124 = NL + "\t\t\t\t\t<ExtendedProperties>" + NL + "\t\t\t\t\t\t<Orientation>";
	protected final String TEXT_1125 = "</Orientation>" + NL + "\t\t\t\t\t\t<ShowProgressString>";
	protected final String TEXT_1126 = "</ShowProgressString>" + NL + "\t\t\t\t\t\t<ProgressStringCode>";
	protected final String TEXT_1127 = "</ProgressStringCode>";
	protected final String TEXT_1128 = NL + "\t\t\t\t\t\t<ValueCode>";
	protected final String TEXT_1129 = "</ValueCode>";
	protected final String TEXT_1130 = NL + "\t\t\t\t\t\t<Determinate>";
	protected final String TEXT_1131 = "</Determinate>";
	protected final String TEXT_1132 = NL + "\t\t\t\t</Control>";
	protected final String TEXT_1133 = NL + "    \t\t\t<Histogram>";
	protected final String TEXT_1134 = NL + "\t\t\t\t\t<ShowPDF>";
	protected final String TEXT_1135 = "</ShowPDF>" + NL + "\t\t\t\t\t<ShowCDF>";
	protected final String TEXT_1136 = "</ShowCDF>" + NL + "\t\t\t\t\t<ShowMean>";
	protected final String TEXT_1137 = "</ShowMean>";
	protected final String TEXT_1138 = NL + "    \t\t\t</Histogram>";
	protected final String TEXT_1139 = NL + "    \t\t\t<Histogram2D>";
	protected final String TEXT_1140 = NL + "\t\t\t\t\t<ShowType>";
	protected final String TEXT_1141 = "</ShowType>";
	protected final String TEXT_1142 = NL + "    \t\t\t</Histogram2D>";
	protected final String TEXT_1143 = NL + "    \t\t\t<BarChart>";
	protected final String TEXT_1144 = NL + "\t\t\t\t\t<ScaleFromExpression>";
	protected final String TEXT_1145 = "</ScaleFromExpression>";
	protected final String TEXT_1146 = NL + "\t\t\t\t\t<ScaleToExpression>";
	protected final String TEXT_1147 = "</ScaleToExpression>";
	protected final String TEXT_1148 = "</ScaleType>";
	protected final String TEXT_1149 = NL + "    \t\t\t</BarChart>";
	protected final String TEXT_1150 = NL + "    \t\t\t<PieChart>";
	protected final String TEXT_1151 = NL + "    \t\t\t</PieChart>";
	protected final String TEXT_1152 = NL + "    \t\t\t<StackChart>";
	protected final String TEXT_1153 = NL + "    \t\t\t</StackChart>";
	protected final String TEXT_1154 = NL + "    \t\t\t<Plot>";
	protected final String TEXT_1155 = NL + "\t\t\t\t\t<SamplesToKeep>";
	protected final String TEXT_1156 = "</SamplesToKeep>";
	protected final String TEXT_1157 = NL + "\t\t\t\t\t<HorScaleFromExpression>";
	protected final String TEXT_1158 = "</HorScaleFromExpression>";
	protected final String TEXT_1159 = NL + "\t\t\t\t\t<HorScaleToExpression>";
	protected final String TEXT_1160 = "</HorScaleToExpression>";
	protected final String TEXT_1161 = NL + "\t\t\t\t\t<HorScaleType>";
	protected final String TEXT_1162 = "</HorScaleType>" + NL + "    \t\t\t</Plot>";
	protected final String TEXT_1163 = NL + "    \t\t\t<TimePlot>";
	protected final String TEXT_1164 = NL + "\t\t\t\t\t<FillAreaUnderLine>";
	protected final String TEXT_1165 = "</FillAreaUnderLine>" + NL + "\t\t\t\t\t<LabelFormat>";
	protected final String TEXT_1166 = "</LabelFormat>" + NL + "    \t\t\t</TimePlot>";
	protected final String TEXT_1167 = NL + "    \t\t\t<TimeColorChart>";
	protected final String TEXT_1168 = NL + "\t\t\t\t\t<LabelFormat>";
	protected final String TEXT_1169 = "</LabelFormat>" + NL + "    \t\t\t</TimeColorChart>";
	protected final String TEXT_1170 = NL + "    \t\t\t<TimeStackChart>";
	protected final String TEXT_1171 = "</VerScaleType>" + NL + "\t\t\t\t\t<LabelFormat>";
	protected final String TEXT_1172 = "</LabelFormat>" + NL + "    \t\t\t</TimeStackChart>";
	protected final String TEXT_1173 = NL + "\t\t\t</Presentation>";
	protected final String TEXT_1174 = NL + "\t\t\t<Areas>";
	protected final String TEXT_1175 = NL + "\t\t\t\t<Area>";
	protected final String TEXT_1176 = NL + "\t\t\t\t</Area>";
	protected final String TEXT_1177 = NL + "\t\t\t</Areas>";
	boolean defaultsEnabled = true;

	/**
	 * Returns false for both null and "". Only a string with at least one character counts as
	 * present.
	 */
	private static boolean isNonEmpty(String s) {
		if (s != null && s.length() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * A code value counts as present only when ModelUtilities.isEmpty rejects it.
	 */
	private static boolean hasValue(ICodeValue value) {
		return !ModelUtilities.isEmpty(value);
	}

	/**
	 * Has exactly the same rule as isNonEmpty: null and "" are treated as absent text.
	 */
	private static boolean isNonEmptyText(String s) {
		return isNonEmpty(s);
	}

	/**
	 * This flag is true only while processPresentableElements is running for an OMGISMap. It is
	 * false at every other time.
	 */
	private boolean inGisMap = false;

	/**
	 * Generates the presentation of a container's animation layer elements together with its view
	 * areas. This is the only entry point here that passes view areas, so output for view areas
	 * can only start from this call.
	 */
	public String processPresentableElements(OMAbstractContainerElement element) {
		// The flag must be set before generate runs so that it applies to every element produced
		// in this call. That includes elements reached through groups and levels, because those
		// paths leave the flag alone.
		this.inGisMap = (element instanceof OMGISMap);
		try {
			// Two calls on the same element are expected to give the same result, since only the
			// flag set above changes between them.
			return generate(element.getAnimationLayerElements(), element.getViewAreas());
		} finally {
			// The flag is cleared even if generate throws. A later call on a non-map container
			// therefore does not see a stale value from an earlier GIS map.
			this.inGisMap = false;
		}
	}

	/**
	 * Passes an empty view-area list, so layers produced through this path never produce view
	 * areas of their own.
	 */
	private String generateFromLayers(Collection<? extends OMAbstractAnimationLayerElement> layers) {
		return generate(layers, Collections.emptyList());
	}

	/**
	 * Only the group's animation layer elements are produced, and no view areas. inGisMap keeps
	 * whatever value the enclosing call set.
	 */
	private String generateForGroup(OMGroup group) {
		return generate(group.getAnimationLayerElements(), Collections.emptyList());
	}

	// Embedded object presentations inside the level's GIS maps come first, then the level's own elements
	private String generateForLevel(OMLevel level) {
		// Only direct children of the level that are GIS maps are scanned, and from those maps
		// only OMEmbeddedObjectPresentation elements are taken. Any other map content is left out
		// of this output. For example, a level with one map holding two embedded presentations and
		// a shape, plus three elements of its own, yields five elements in this order: the two
		// presentations, then the three level elements. inGisMap is not set here, even for the
		// elements taken from maps. toList returns a list that cannot be modified.
		return generate(Stream.concat(level.getChildren().stream()
						.filter(OMGISMap.class::isInstance)
						.map(OMGISMap.class::cast)
						.flatMap(map -> map.getAnimationLayerElements().stream())
						.filter(OMEmbeddedObjectPresentation.class::isInstance),
				level.getAnimationLayerElements().stream()).toList(), Collections.emptyList());
	}
}
