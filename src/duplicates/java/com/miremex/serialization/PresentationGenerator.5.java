/*
 * Holds the XML text fragments for the shape and network elements of a presentation, from the end
 * of Line through to Pathway. Output is built by writing a fragment, a value, then the next
 * fragment, with tab runs marking nesting depth. NL is built once per instance from the static nl
 * or the JVM line separator, so nl must be set before construction. Elements that take SourceId
 * and TargetId leave the start tag open so the attributes can be added before ">". Long chains in
 * which a closing fragment also opens the next tag fix the order of required children.
 */
package com.miremex.serialization;

// XML text fragments used when writing presentation elements such as arcs, embedded
// object presentations, rail tracks, paths, nodes, attractors, pallet racks, walls,
// target lines, flow statistics and pathways.
public class PresentationGenerator
{
  /**
   * Shared by all instances and read only while an instance's fields initialise. Assigning it
   * later leaves the fragments of existing instances unchanged.
   */
  protected static String nl;
  /**
   * Falls back to the platform line separator when nl is null. Every fragment below is built from
   * NL, and instance field initializers run in textual order. So NL must stay declared above them,
   * or the concatenations would read null and write the text "null" into the XML.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Fragments are written in declaration order, with a value between an opening fragment and its
   * closing one. Elements sit at four tabs, their children at five, and list items at six.
   */
  protected final String TEXT_1215 = NL + "\t\t\t\t\t<DyCode>";
  /**
   * DyCode, Dz and DzCode each carry their own leading NL, so any of them can be omitted.
   */
  protected final String TEXT_1216 = "</DyCode>";
  protected final String TEXT_1217 = NL + "\t\t\t\t\t<Dz>";
  protected final String TEXT_1218 = "</Dz>";
  protected final String TEXT_1219 = NL + "\t\t\t\t\t<DzCode>";
  protected final String TEXT_1220 = "</DzCode>";
  /**
   * Closes Line at four tabs, matching the depth of its opening tag.
   */
  protected final String TEXT_1221 = NL + "\t\t\t\t</Line>";
  /**
   * Opens Arc. Circle and each measure below are separate pairs, and every measure has a matching
   * code pair that may be written alongside it.
   */
  protected final String TEXT_1222 = NL + "\t\t\t\t<Arc>";
  protected final String TEXT_1223 = NL + "\t\t\t\t\t<Circle>";
  protected final String TEXT_1224 = "</Circle>";
  protected final String TEXT_1225 = NL + "\t\t\t\t\t<Dz>";
  protected final String TEXT_1226 = "</Dz>";
  protected final String TEXT_1227 = NL + "\t\t\t\t\t<DzCode>";
  protected final String TEXT_1228 = "</DzCode>";
  protected final String TEXT_1229 = NL + "\t\t\t\t\t<Rotation>";
  protected final String TEXT_1230 = "</Rotation>";
  protected final String TEXT_1231 = NL + "\t\t\t\t\t<RotationCode>";
  protected final String TEXT_1232 = "</RotationCode>";
  /**
   * RadiusX and RadiusY each pair with a code element, with the same text as the Oval fragments of
   * the same names.
   */
  protected final String TEXT_1233 = NL + "\t\t\t\t\t<RadiusX>";
  protected final String TEXT_1234 = "</RadiusX>";
  protected final String TEXT_1235 = NL + "\t\t\t\t\t<RadiusXCode>";
  protected final String TEXT_1236 = "</RadiusXCode>";
  protected final String TEXT_1237 = NL + "\t\t\t\t\t<RadiusY>";
  protected final String TEXT_1238 = "</RadiusY>";
  protected final String TEXT_1239 = NL + "\t\t\t\t\t<RadiusYCode>";
  protected final String TEXT_1240 = "</RadiusYCode>";
  /**
   * StartAngle and Angle are separate pairs. Values 0 and 90 give "<StartAngle>0</StartAngle>" and
   * "<Angle>90</Angle>" on consecutive lines.
   */
  protected final String TEXT_1241 = NL + "\t\t\t\t\t<StartAngle>";
  protected final String TEXT_1242 = "</StartAngle>";
  protected final String TEXT_1243 = NL + "\t\t\t\t\t<StartAngleCode>";
  protected final String TEXT_1244 = "</StartAngleCode>";
  protected final String TEXT_1245 = NL + "\t\t\t\t\t<Angle>";
  protected final String TEXT_1246 = "</Angle>";
  protected final String TEXT_1247 = NL + "\t\t\t\t\t<AngleCode>";
  protected final String TEXT_1248 = "</AngleCode>";
  /**
   * FillColorCode may be omitted, but FillMaterial, opened below, has to be closed by TEXT_1252.
   */
  protected final String TEXT_1249 = NL + "\t\t\t\t\t<FillColorCode>";
  protected final String TEXT_1250 = "</FillColorCode>";
  protected final String TEXT_1251 = NL + "\t\t\t\t\t<FillMaterial>";
  /**
   * This closing fragment also ends the Arc element, so FillMaterial must be the last child
   * written for an arc.
   */
  protected final String TEXT_1252 = "</FillMaterial>" + NL + "\t\t\t\t</Arc>";
  /**
   * Opens EmbeddedObjectPresentation. Rotation, RotationCode and the three scale codes are
   * independent pairs that come before the fixed chain.
   */
  protected final String TEXT_1253 = NL + "\t\t\t\t<EmbeddedObjectPresentation>";
  protected final String TEXT_1254 = NL + "\t\t\t\t\t<Rotation>";
  protected final String TEXT_1255 = "</Rotation>";
  protected final String TEXT_1256 = NL + "\t\t\t\t\t<RotationCode>";
  protected final String TEXT_1257 = "</RotationCode>";
  protected final String TEXT_1258 = NL + "\t\t\t\t\t<ScaleXCode>";
  protected final String TEXT_1259 = "</ScaleXCode>";
  protected final String TEXT_1260 = NL + "\t\t\t\t\t<ScaleYCode>";
  protected final String TEXT_1261 = "</ScaleYCode>";
  protected final String TEXT_1262 = NL + "\t\t\t\t\t<ScaleZCode>";
  protected final String TEXT_1263 = "</ScaleZCode>";
  /**
   * Once DrawingMode is opened, TEXT_1265 to TEXT_1270 must follow in order, each after its value,
   * six values in all, or the element is never closed.
   */
  protected final String TEXT_1264 = NL + "\t\t\t\t\t<DrawingMode>";
  /**
   * From here through Longitude, each closing fragment opens the next tag. DrawingMode, ScaleType,
   * both GIS scales, Latitude and Longitude are therefore always written together and in this
   * order, with no optional element between them.
   */
  protected final String TEXT_1265 = "</DrawingMode>" + NL + "\t\t\t\t\t<ScaleType>";
  protected final String TEXT_1266 = "</ScaleType>" + NL + "\t\t\t\t\t<GISScaleForRealEmbeddedObjectPresentationSize>";
  protected final String TEXT_1267 = "</GISScaleForRealEmbeddedObjectPresentationSize>" + NL + "\t\t\t\t\t<GISScaleForFixedEmbeddedObjectPresentationSize>";
  protected final String TEXT_1268 = "</GISScaleForFixedEmbeddedObjectPresentationSize>" + NL + "\t\t\t\t\t<Latitude>";
  protected final String TEXT_1269 = "</Latitude>" + NL + "\t\t\t\t\t<Longitude>";
  /**
   * Ends the embedded object presentation, so Longitude is always its last child.
   */
  protected final String TEXT_1270 = "</Longitude>" + NL + "\t\t\t\t</EmbeddedObjectPresentation>";
  /**
   * The tag is left open so the optional SourceId and TargetId attributes can be appended. The ">"
   * fragment that follows must be written before any child element.
   */
  protected final String TEXT_1271 = NL + "\t\t\t\t<RailTrack";
  /**
   * The value goes between this fragment and the next one, inside double quotes. It therefore
   * cannot contain a raw double quote without ending the attribute early.
   */
  protected final String TEXT_1272 = " SourceId=\"";
  /**
   * Closes the SourceId attribute value, so source id 12 gives SourceId="12". TargetId works the
   * same way with the next two fragments.
   */
  protected final String TEXT_1273 = "\"";
  protected final String TEXT_1274 = " TargetId=\"";
  protected final String TEXT_1275 = "\"";
  /**
   * Ends the start tag. With ids 12 and 15 the line reads <RailTrack SourceId="12" TargetId="15">,
   * and with neither id it is <RailTrack>.
   */
  protected final String TEXT_1276 = ">";
  /**
   * LineColorCode is optional. LineMaterial below is chained to LineWidth, so a material always
   * comes with a width.
   */
  protected final String TEXT_1277 = NL + "\t\t\t\t\t<LineColorCode>";
  protected final String TEXT_1278 = "</LineColorCode>";
  protected final String TEXT_1279 = NL + "\t\t\t\t\t<LineMaterial>";
  protected final String TEXT_1280 = "</LineMaterial>" + NL + "\t\t\t\t\t<LineWidth>";
  protected final String TEXT_1281 = "</LineWidth>";
  /**
   * LineWidthCode and PathType each stand alone.
   */
  protected final String TEXT_1282 = NL + "\t\t\t\t\t<LineWidthCode>";
  protected final String TEXT_1283 = "</LineWidthCode>";
  protected final String TEXT_1284 = NL + "\t\t\t\t\t<PathType>";
  protected final String TEXT_1285 = "</PathType>";
  /**
   * Opens the point list, with one Point pair per point at six tabs. Two points give two Point
   * lines before the closing Points tag.
   */
  protected final String TEXT_1286 = NL + "\t\t\t\t\t<Points>";
  protected final String TEXT_1287 = NL + "\t\t\t\t\t\t<Point>";
  protected final String TEXT_1288 = "</Point>";
  /**
   * Closes the point list and opens Bidirectional in one piece, so Bidirectional always comes
   * directly after the points. An empty point list still yields an empty Points element.
   */
  protected final String TEXT_1289 = NL + "\t\t\t\t\t</Points>" + NL + "\t\t\t\t\t<Bidirectional>";
  protected final String TEXT_1290 = "</Bidirectional>";
  /**
   * A bare line break, so the closing RailTrack tag can be preceded by an extra line.
   */
  protected final String TEXT_1291 = NL;
  /**
   * Closes RailTrack at four tabs.
   */
  protected final String TEXT_1292 = NL + "\t\t\t\t</RailTrack>";
  /**
   * Path follows the RailTrack pattern: an open start tag, optional SourceId and TargetId, then
   * ">" from TEXT_1298.
   */
  protected final String TEXT_1293 = NL + "\t\t\t\t<Path";
  protected final String TEXT_1294 = " SourceId=\"";
  protected final String TEXT_1295 = "\"";
  protected final String TEXT_1296 = " TargetId=\"";
  protected final String TEXT_1297 = "\"";
  protected final String TEXT_1298 = ">";
  /**
   * Same text as the RailTrack line fragments but in separate fields, so the two elements can be
   * changed independently.
   */
  protected final String TEXT_1299 = NL + "\t\t\t\t\t<LineColorCode>";
  protected final String TEXT_1300 = "</LineColorCode>";
  protected final String TEXT_1301 = NL + "\t\t\t\t\t<LineMaterial>";
  protected final String TEXT_1302 = "</LineMaterial>" + NL + "\t\t\t\t\t<LineWidth>";
  protected final String TEXT_1303 = "</LineWidth>";
  protected final String TEXT_1304 = NL + "\t\t\t\t\t<LineWidthCode>";
  protected final String TEXT_1305 = "</LineWidthCode>";
  protected final String TEXT_1306 = NL + "\t\t\t\t\t<PathType>";
  /**
   * Leaves the output at child indentation without a following tag. Whatever is written next
   * starts on that indented line.
   */
  protected final String TEXT_1307 = "</PathType>" + NL + "\t\t\t\t\t";
  /**
   * The point list for Path. Its closing fragment opens Bidirectional, just as for RailTrack.
   */
  protected final String TEXT_1308 = NL + "\t\t\t\t\t<Points>";
  protected final String TEXT_1309 = NL + "\t\t\t\t\t\t<Point>";
  protected final String TEXT_1310 = "</Point>";
  protected final String TEXT_1311 = NL + "\t\t\t\t\t</Points>" + NL + "\t\t\t\t\t<Bidirectional>";
  protected final String TEXT_1312 = "</Bidirectional>";
  /**
   * BidirectionalCodeValue and SpeedLimit are optional pairs written after Bidirectional.
   */
  protected final String TEXT_1313 = NL + "\t\t\t\t\t<BidirectionalCodeValue>";
  protected final String TEXT_1314 = "</BidirectionalCodeValue>";
  protected final String TEXT_1315 = NL + "\t\t\t\t\t<SpeedLimit>";
  protected final String TEXT_1316 = "</SpeedLimit>";
  protected final String TEXT_1317 = NL + "\t\t\t\t\t<LimitNumberOfTransporters>";
  /**
   * LimitNumberOfTransporters is always followed immediately by LimitNumberOfTransportersValue.
   * The code-value element after it is a separate fragment and can be left out.
   */
  protected final String TEXT_1318 = "</LimitNumberOfTransporters>" + NL + "\t\t\t\t\t<LimitNumberOfTransportersValue>";
  protected final String TEXT_1319 = "</LimitNumberOfTransportersValue>";
  /**
   * The optional code value for the transporter limit. It can only come after the value that
   * TEXT_1319 closes.
   */
  protected final String TEXT_1320 = NL + "\t\t\t\t\t<LimitNumberOfTransportersCodeValue>";
  protected final String TEXT_1321 = "</LimitNumberOfTransportersCodeValue>";
  /**
   * Closes Path at four tabs.
   */
  protected final String TEXT_1322 = NL + "\t\t\t\t</Path>";
  /**
   * PointNode children are written in a fixed order: FakeNode and Lock together, then the optional
   * ColorCode, then Radius and SpeedLimit together.
   */
  protected final String TEXT_1323 = NL + "\t\t\t\t<PointNode>";
  protected final String TEXT_1324 = NL + "\t\t\t\t\t<FakeNode>";
  /**
   * The closing FakeNode tag is followed by a tab before the line break, so that tab ends the
   * FakeNode line.
   */
  protected final String TEXT_1325 = "</FakeNode>\t" + NL + "\t\t\t\t\t<Lock>";
  protected final String TEXT_1326 = "</Lock>";
  protected final String TEXT_1327 = NL + "\t\t\t\t\t<ColorCode>";
  protected final String TEXT_1328 = "</ColorCode>";
  protected final String TEXT_1329 = NL + "\t\t\t\t\t<Radius>";
  protected final String TEXT_1330 = "</Radius>" + NL + "\t\t\t\t\t<SpeedLimit>";
  protected final String TEXT_1331 = "</SpeedLimit>";
  protected final String TEXT_1332 = NL + "\t\t\t\t</PointNode>";
  /**
   * RectangleNode and PolygonNode have only start and end tags here, and their content goes
   * between each pair.
   */
  protected final String TEXT_1333 = NL + "\t\t\t\t<RectangleNode>";
  protected final String TEXT_1334 = NL + "\t\t\t\t</RectangleNode>";
  protected final String TEXT_1335 = NL + "\t\t\t\t<PolygonNode>";
  protected final String TEXT_1336 = NL + "\t\t\t\t</PolygonNode>";
  /**
   * Rotation is closed together with Attractor, so it is the element's only and last child from
   * these fragments. A tab trails the Rotation line.
   */
  protected final String TEXT_1337 = NL + "\t\t\t\t<Attractor>";
  protected final String TEXT_1338 = NL + "\t\t\t\t\t<Rotation>";
  protected final String TEXT_1339 = "</Rotation>\t" + NL + "\t\t\t\t</Attractor>";
  /**
   * Two spaces come before the four tabs, so this start tag is not indented the same way as its
   * siblings. The attributes and ">" follow as for RailTrack.
   */
  protected final String TEXT_1340 = NL + "  \t\t\t\t<PalletRack";
  protected final String TEXT_1341 = " SourceId=\"";
  protected final String TEXT_1342 = "\"";
  protected final String TEXT_1343 = " TargetId=\"";
  protected final String TEXT_1344 = "\"";
  protected final String TEXT_1345 = ">";
  /**
   * LineColorCode and FillColorCode are optional pairs, and FillMaterial below opens the fixed
   * chain.
   */
  protected final String TEXT_1346 = NL + "\t\t\t\t\t<LineColorCode>";
  protected final String TEXT_1347 = "</LineColorCode>";
  protected final String TEXT_1348 = NL + "\t\t\t\t\t<FillColorCode>";
  protected final String TEXT_1349 = "</FillColorCode>";
  protected final String TEXT_1350 = NL + "\t\t\t\t\t<FillMaterial>";
  /**
   * From FillMaterial to the closing PalletRack tag, each closing fragment opens the next tag. All
   * rack geometry and cell settings must be supplied in this exact order, ending with IsObstacle.
   */
  protected final String TEXT_1351 = "</FillMaterial>" + NL + "\t\t\t\t\t<Width>";
  protected final String TEXT_1352 = "</Width>" + NL + "\t\t\t\t\t<Height>";
  /**
   * The closing Height tag has a trailing tab before the break, as with FakeNode.
   */
  protected final String TEXT_1353 = "</Height>\t" + NL + "\t\t\t\t\t<RightHeight>";
  protected final String TEXT_1354 = "</RightHeight>" + NL + "\t\t\t\t\t<AisleHeight>";
  protected final String TEXT_1355 = "</AisleHeight>" + NL + "\t\t\t\t\t<RightAisleHeight>";
  protected final String TEXT_1356 = "</RightAisleHeight>" + NL + "\t\t\t\t\t<Rotation>";
  /**
   * A rack with 10 cells, 2 deep positions and 4 levels writes 10, 2 and 4, in that order, between
   * the matching fragments of this chain.
   */
  protected final String TEXT_1357 = "</Rotation>" + NL + "\t\t\t\t\t<CellsDefinitionType>";
  protected final String TEXT_1358 = "</CellsDefinitionType>" + NL + "\t\t\t\t\t<NumberOfCells>";
  protected final String TEXT_1359 = "</NumberOfCells>" + NL + "\t\t\t\t\t<NumberOfDeepPositions>";
  protected final String TEXT_1360 = "</NumberOfDeepPositions>" + NL + "\t\t\t\t\t<NumberOfLevels>";
  protected final String TEXT_1361 = "</NumberOfLevels>" + NL + "\t\t\t\t\t<LevelHeight>";
  protected final String TEXT_1362 = "</LevelHeight>" + NL + "\t\t\t\t\t<CellWidth>";
  protected final String TEXT_1363 = "</CellWidth>" + NL + "\t\t\t\t\t<Type>";
  protected final String TEXT_1364 = "</Type>" + NL + "\t\t\t\t\t<Direction>";
  protected final String TEXT_1365 = "</Direction>" + NL + "\t\t\t\t\t<AisleBelow>";
  protected final String TEXT_1366 = "</AisleBelow>" + NL + "\t\t\t\t\t<DrawLegs>";
  protected final String TEXT_1367 = "</DrawLegs>" + NL + "\t\t\t\t\t<CellsBetweenLegs>";
  protected final String TEXT_1368 = "</CellsBetweenLegs>" + NL + "\t\t\t\t\t<IsObstacle>";
  protected final String TEXT_1369 = "</IsObstacle>" + NL + "\t\t\t\t</PalletRack>";
  /**
   * Opens Wall. Closed is chained to the point list, and the list closes with the wall, so a wall
   * is Closed, then Points, and nothing else.
   */
  protected final String TEXT_1370 = NL + "\t\t\t\t<Wall>";
  protected final String TEXT_1371 = NL + "\t\t\t\t\t<Closed>";
  /**
   * Closed is written before the point list and is always followed by it.
   */
  protected final String TEXT_1372 = "</Closed>" + NL + "\t\t\t\t\t<Points>";
  protected final String TEXT_1373 = NL + "\t\t\t\t\t\t<Point>";
  protected final String TEXT_1374 = "</Point>";
  /**
   * Closes Points and Wall together, so no child can follow the points.
   */
  protected final String TEXT_1375 = NL + "\t\t\t\t\t</Points>" + NL + "\t\t\t\t</Wall>";
  /**
   * Once RectangleWall is opened, all three of its fragments are required: Width chains into
   * Height, and closing Height also closes the element.
   */
  protected final String TEXT_1376 = NL + "\t\t\t\t<RectangleWall>";
  protected final String TEXT_1377 = NL + "\t\t\t\t\t<Width>";
  protected final String TEXT_1378 = "</Width>" + NL + "\t\t\t\t\t<Height>";
  protected final String TEXT_1379 = "</Height>" + NL + "\t\t\t\t</RectangleWall>";
  /**
   * OvalWall chains RadiusX into RadiusY. Circle is an optional pair, and TEXT_1386 closes the
   * element.
   */
  protected final String TEXT_1380 = NL + "\t\t\t\t<OvalWall>";
  protected final String TEXT_1381 = NL + "\t\t\t\t\t<RadiusX>";
  protected final String TEXT_1382 = "</RadiusX>" + NL + "\t\t\t\t\t<RadiusY>";
  protected final String TEXT_1383 = "</RadiusY>";
  protected final String TEXT_1384 = NL + "\t\t\t\t\t<Circle>";
  protected final String TEXT_1385 = "</Circle>";
  protected final String TEXT_1386 = NL + "\t\t\t\t</OvalWall>";
  /**
   * TargetLine, FlowStatistics and Pathway each close their last child and the element itself in a
   * single fragment. Nothing can be added after the final child.
   */
  protected final String TEXT_1387 = NL + "\t\t\t\t<TargetLine>";
  /**
   * The TargetLine points sit at six tabs, and the list and the element close together in
   * TEXT_1391.
   */
  protected final String TEXT_1388 = NL + "\t\t\t\t\t<Points>";
  protected final String TEXT_1389 = NL + "\t\t\t\t\t\t<Point>";
  protected final String TEXT_1390 = "</Point>";
  protected final String TEXT_1391 = NL + "\t\t\t\t\t</Points>" + NL + "\t\t\t\t</TargetLine>";
  /**
   * FlowStatistics with Dx 3, Dy 4 and Direction 90 writes those three values on consecutive lines
   * at five tabs, then the closing tag at four.
   */
  protected final String TEXT_1392 = NL + "\t\t\t\t<FlowStatistics>";
  protected final String TEXT_1393 = NL + "\t\t\t\t\t<Dx>";
  protected final String TEXT_1394 = "</Dx>" + NL + "\t\t\t\t\t<Dy>";
  protected final String TEXT_1395 = "</Dy>" + NL + "\t\t\t\t\t<Direction>";
  protected final String TEXT_1396 = "</Direction>" + NL + "\t\t\t\t</FlowStatistics>";
  /**
   * Pathway is built like TargetLine: one Point pair per point, then TEXT_1401 closes both the
   * list and the element.
   */
  protected final String TEXT_1397 = NL + "\t\t\t\t<Pathway>";
  protected final String TEXT_1398 = NL + "\t\t\t\t\t<Points>";
  protected final String TEXT_1399 = NL + "\t\t\t\t\t\t<Point>";
  protected final String TEXT_1400 = "</Point>";
  protected final String TEXT_1401 = NL + "\t\t\t\t\t</Points>" + NL + "\t\t\t\t</Pathway>";
}
