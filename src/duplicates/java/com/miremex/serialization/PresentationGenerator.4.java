/*
 * Supplies the fixed XML text from which presentation output is built. Each element is written as
 * an opening fragment, a value, then a closing fragment, with NL and runs of tabs giving line
 * breaks and nesting depth. NL is resolved once per instance from the static nl or the JVM line
 * separator. Every fragment that starts a new line is built from it during construction, so nl has
 * to be set before an instance is created to affect its output. Many closing fragments also open
 * the next tag in the same string, which fixes the order of those elements. The class has no
 * methods, and all text is read from its final fields.
 */
package com.miremex.serialization;

// XML text fragments used when writing presentation output.
public class PresentationGenerator
{
  /**
   * Shared by all instances and read only while an instance's fields initialise. Assigning it
   * later leaves NL and every fragment of an existing instance unchanged, and null selects the JVM
   * line separator.
   */
  protected static String nl;
  /**
   * Uses nl when it is non-null, else the JVM line separator read once at construction. This field
   * must stay above every fragment that uses NL: instance fields initialise in textual order, and
   * a by-name forward reference here does not compile.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * These carry no leading NL, so they continue the current line. With 1 written before TEXT_1024,
   * 2 between it and TEXT_1025, and 3 between that and TEXT_1026, the output reads
   * "1</X><Y>2</Y><Z>3</Z>" on one line.
   */
  protected final String TEXT_1024 = "</X><Y>";
  protected final String TEXT_1025 = "</Y><Z>";
  protected final String TEXT_1026 = "</Z>";
  /**
   * Label with x 10 and y 20 writes NL, five tabs, then "<Label><X>10</X><Y>20</Y></Label>" all on
   * one line, with no line break between the coordinates.
   */
  protected final String TEXT_1027 = NL + "\t\t\t\t\t<Label><X>";
  /**
   * Same text as TEXT_1024 but a separate field, so the Label output can be edited without
   * touching the X/Y/Z output above.
   */
  protected final String TEXT_1028 = "</X><Y>";
  protected final String TEXT_1029 = "</Y></Label>";
  protected final String TEXT_1030 = NL + "\t\t\t\t\t<ShowLabel>";
  /**
   * Closes ShowLabel and opens RotationX in one string, and TEXT_1032 does the same for RotationZ.
   * These three are therefore always written together, in this order, one per line.
   */
  protected final String TEXT_1031 = "</ShowLabel>" + NL + "\t\t\t\t\t<RotationX>";
  protected final String TEXT_1032 = "</RotationX>" + NL + "\t\t\t\t\t<RotationZ>";
  protected final String TEXT_1033 = "</RotationZ>";
  /**
   * Each code element here has its own leading NL and its own closing fragment, so any of XCode,
   * YCode and ZCode can be left out without disturbing the lines around it.
   */
  protected final String TEXT_1034 = NL + "\t\t\t\t\t<XCode>";
  protected final String TEXT_1035 = "</XCode>";
  protected final String TEXT_1036 = NL + "\t\t\t\t\t<YCode>";
  protected final String TEXT_1037 = "</YCode>";
  protected final String TEXT_1038 = NL + "\t\t\t\t\t<ZCode>";
  protected final String TEXT_1039 = "</ZCode>";
  /**
   * The element name is fixed by the surrounding tags. Value text written between an opening and a
   * closing fragment becomes element content, so '<' and '&' in it must be escaped.
   */
  protected final String TEXT_1040 = NL + "\t\t\t\t\t<RotationXCode>";
  protected final String TEXT_1041 = "</RotationXCode>";
  /**
   * Written with TEXT_1043 as a pair. Together with the RotationXCode pair above, this lets either
   * rotation code appear alone.
   */
  protected final String TEXT_1042 = NL + "\t\t\t\t\t<RotationZCode>";
  /**
   * Each fragment pair here is written only as a whole. Dropping a closing fragment leaves the
   * element open, and everything after it is nested inside.
   */
  protected final String TEXT_1043 = "</RotationZCode>";
  /**
   * Element tags use four tabs, their children five, and nested children six or more. This depth
   * must match the enclosing tags the writer emits.
   */
  protected final String TEXT_1044 = NL + "\t\t\t\t</Camera3D>";
  /**
   * Opens Image at four tabs. Its children below sit at five tabs and the entries inside
   * ImageFiles at six.
   */
  protected final String TEXT_1045 = NL + "\t\t\t\t<Image>";
  protected final String TEXT_1046 = NL + "\t\t\t\t\t<Width>";
  protected final String TEXT_1047 = "</Width>";
  protected final String TEXT_1048 = NL + "\t\t\t\t\t<WidthCode>";
  protected final String TEXT_1049 = "</WidthCode>";
  protected final String TEXT_1050 = NL + "\t\t\t\t\t<Height>";
  protected final String TEXT_1051 = "</Height>";
  protected final String TEXT_1052 = NL + "\t\t\t\t\t<HeightCode>";
  protected final String TEXT_1053 = "</HeightCode>";
  protected final String TEXT_1054 = NL + "\t\t\t\t\t<Rotation>";
  protected final String TEXT_1055 = "</Rotation>";
  protected final String TEXT_1056 = NL + "\t\t\t\t\t<RotationCode>";
  protected final String TEXT_1057 = "</RotationCode>";
  /**
   * Opens a list that TEXT_1061 closes. TEXT_1059 and TEXT_1060 wrap one reference each and are
   * repeated per file. With no files, the list is an opening line followed directly by its closing
   * line.
   */
  protected final String TEXT_1058 = NL + "\t\t\t\t\t<ImageFiles>";
  protected final String TEXT_1059 = NL + "\t\t\t\t\t\t<ImageResourceReference>";
  protected final String TEXT_1060 = NL + "\t\t\t\t\t\t</ImageResourceReference>";
  protected final String TEXT_1061 = NL + "\t\t\t\t\t</ImageFiles>";
  /**
   * ImageIndexCode, OriginalSize and the two scale codes each stand alone with their own leading
   * NL, so each can be left out on its own.
   */
  protected final String TEXT_1062 = NL + "\t\t\t\t\t<ImageIndexCode>";
  protected final String TEXT_1063 = "</ImageIndexCode>";
  protected final String TEXT_1064 = NL + "\t\t\t\t\t<OriginalSize>";
  protected final String TEXT_1065 = "</OriginalSize>";
  protected final String TEXT_1066 = NL + "\t\t\t\t\t<ScaleXCode>";
  protected final String TEXT_1067 = "</ScaleXCode>";
  protected final String TEXT_1068 = NL + "\t\t\t\t\t<ScaleYCode>";
  protected final String TEXT_1069 = "</ScaleYCode>";
  /**
   * Closes Image at four tabs, level with the opening tag from TEXT_1045.
   */
  protected final String TEXT_1070 = NL + "\t\t\t\t</Image>";
  /**
   * CADDrawing repeats the width, height and scale code fragments of Image as separate fields with
   * identical text.
   */
  protected final String TEXT_1071 = NL + "\t\t\t\t<CADDrawing>";
  /**
   * Same text as TEXT_1046.
   */
  protected final String TEXT_1072 = NL + "\t\t\t\t\t<Width>";
  protected final String TEXT_1073 = "</Width>";
  protected final String TEXT_1074 = NL + "\t\t\t\t\t<WidthCode>";
  protected final String TEXT_1075 = "</WidthCode>";
  protected final String TEXT_1076 = NL + "\t\t\t\t\t<Height>";
  protected final String TEXT_1077 = "</Height>";
  protected final String TEXT_1078 = NL + "\t\t\t\t\t<HeightCode>";
  protected final String TEXT_1079 = "</HeightCode>";
  /**
   * A lone line break with no indentation, so whatever follows starts at column zero unless it
   * brings its own tabs.
   */
  protected final String TEXT_1080 = NL;
  /**
   * Wraps the drawing's resource reference. The closing tag starts a new line at five tabs, so the
   * content in between ends on its own line.
   */
  protected final String TEXT_1081 = NL + "\t\t\t\t\t<ResourceReference>";
  protected final String TEXT_1082 = NL + "\t\t\t\t\t</ResourceReference>";
  protected final String TEXT_1083 = NL + "\t\t\t\t\t<InvertDefaultColors>";
  /**
   * Closing InvertDefaultColors opens UseAntialiasing, so the antialiasing flag always directly
   * follows the colour flag.
   */
  protected final String TEXT_1084 = "</InvertDefaultColors>" + NL + "\t\t\t\t\t<UseAntialiasing>";
  protected final String TEXT_1085 = "</UseAntialiasing>";
  protected final String TEXT_1086 = NL + "\t\t\t\t\t<ScaleXCode>";
  protected final String TEXT_1087 = "</ScaleXCode>";
  /**
   * Same text as TEXT_1068. It is a separate field, so editing one leaves the other's output
   * unchanged.
   */
  protected final String TEXT_1088 = NL + "\t\t\t\t\t<ScaleYCode>";
  protected final String TEXT_1089 = "</ScaleYCode>";
  /**
   * Opens the layer list, which TEXT_1095 closes. TEXT_1091 to TEXT_1094 repeat once per layer.
   */
  protected final String TEXT_1090 = NL + "\t\t\t\t\t<Layers>";
  /**
   * A layer with values true and Walls comes out as "<Layer>" at six tabs, then
   * "<Visible>true</Visible>" and "<Name>Walls</Name>" at seven tabs, then "</Layer>" at six, each
   * on its own line.
   */
  protected final String TEXT_1091 = NL + "\t\t\t\t\t\t<Layer>" + NL + "\t\t\t\t\t\t\t<Visible>";
  protected final String TEXT_1092 = "</Visible>" + NL + "\t\t\t\t\t\t\t<Name>";
  protected final String TEXT_1093 = "</Name>";
  protected final String TEXT_1094 = NL + "\t\t\t\t\t\t</Layer>";
  protected final String TEXT_1095 = NL + "\t\t\t\t\t</Layers>";
  /**
   * Only a line break. It separates output written before and after it without opening any
   * element.
   */
  protected final String TEXT_1096 = NL + "\t\t\t\t</CADDrawing>";
  /**
   * Opens GISMap. Width and Height follow as a chained pair, because TEXT_1099 closes one and
   * opens the other.
   */
  protected final String TEXT_1097 = NL + "\t\t\t\t<GISMap>";
  protected final String TEXT_1098 = NL + "\t\t\t\t\t<Width>";
  protected final String TEXT_1099 = "</Width>" + NL + "\t\t\t\t\t<Height>";
  protected final String TEXT_1100 = "</Height>";
  /**
   * OnClickCode stands alone and may be omitted.
   */
  protected final String TEXT_1101 = NL + "\t\t\t\t\t<OnClickCode>";
  protected final String TEXT_1102 = "</OnClickCode>";
  /**
   * Each shape file is written from TEXT_1104 to TEXT_1118, between this list opening and the
   * closing part of TEXT_1119. Its children sit at seven tabs.
   */
  protected final String TEXT_1103 = NL + "\t\t\t\t\t<GISShapes>";
  protected final String TEXT_1104 = NL + "\t\t\t\t\t\t<GISShapeFile>";
  /**
   * The shape and DBF references each close on a new line at seven tabs, so their content ends on
   * its own line.
   */
  protected final String TEXT_1105 = NL + "\t\t\t\t\t\t\t<ShapeResourceReference>";
  protected final String TEXT_1106 = NL + "\t\t\t\t\t\t\t</ShapeResourceReference>";
  /**
   * Opens Layer and its Visible child in one piece, so Visible is always the first child of a
   * Layer and Name the second.
   */
  protected final String TEXT_1107 = NL + "\t\t\t\t\t\t\t<DbfResourceReference>";
  protected final String TEXT_1108 = NL + "\t\t\t\t\t\t\t</DbfResourceReference>";
  /**
   * Six tabs, the depth of a GISShapeFile tag, with no line break before them.
   */
  protected final String TEXT_1109 = "\t\t\t\t\t\t";
  /**
   * NameColumnIndex and Visible are chained, so a shape file's visibility always directly follows
   * its name column.
   */
  protected final String TEXT_1110 = NL + "\t\t\t\t\t\t\t<NameColumnIndex>";
  protected final String TEXT_1111 = "</NameColumnIndex>" + NL + "\t\t\t\t\t\t\t<Visible>";
  protected final String TEXT_1112 = "</Visible>";
  /**
   * Bounds with lon 1..2 and lat 3..4 writes
   * "<Bounds><LonMin>1</LonMin><LatMin>3</LatMin><LonMax>2</LonMax><LatMax>4</LatMax></Bounds>".
   */
  protected final String TEXT_1113 = NL + "\t\t\t\t\t\t\t<Bounds><LonMin>";
  protected final String TEXT_1114 = "</LonMin><LatMin>";
  protected final String TEXT_1115 = "</LatMin><LonMax>";
  protected final String TEXT_1116 = "</LonMax><LatMax>";
  protected final String TEXT_1117 = "</LatMax></Bounds>";
  protected final String TEXT_1118 = NL + "\t\t\t\t\t\t</GISShapeFile>";
  protected final String TEXT_1119 = NL + "\t\t\t\t\t</GISShapes>" + NL + "\t\t\t\t\t<Latitude>";
  protected final String TEXT_1120 = "</Latitude>" + NL + "\t\t\t\t\t<Longitude>";
  protected final String TEXT_1121 = "</Longitude>" + NL + "\t\t\t\t\t<Scale>";
  protected final String TEXT_1122 = "</Scale>";
  /**
   * ShowTiles, TileURLProvider and CustomTileURL form one chain that TEXT_1126 ends. TileURL below
   * is a separate pair that can be left out.
   */
  protected final String TEXT_1123 = NL + "\t\t\t\t\t<ShowTiles>";
  protected final String TEXT_1124 = "</ShowTiles>" + NL + "\t\t\t\t\t<TileURLProvider>";
  protected final String TEXT_1125 = "</TileURLProvider>" + NL + "\t\t\t\t\t<CustomTileURL>";
  protected final String TEXT_1126 = "</CustomTileURL>";
  protected final String TEXT_1127 = NL + "\t\t\t\t\t<TileURL>";
  protected final String TEXT_1128 = "</TileURL>";
  /**
   * A bare indent with no line break. It only lines up when written right after a fragment or text
   * that ended with NL.
   */
  protected final String TEXT_1129 = "\t\t\t\t";
  /**
   * The Search bounds are written in the fixed order Bottom, Left, Top, Right.
   */
  protected final String TEXT_1130 = NL + "\t\t\t\t\t<Search>" + NL + "\t\t\t\t\t\t<Bottom>";
  /**
   * Each Search bound closes into the next, and TEXT_1134 closes Right and Search together. Once
   * Search is opened, all four bounds are required.
   */
  protected final String TEXT_1131 = "</Bottom>" + NL + "\t\t\t\t\t\t<Left>";
  protected final String TEXT_1132 = "</Left>" + NL + "\t\t\t\t\t\t<Top>";
  protected final String TEXT_1133 = "</Top>" + NL + "\t\t\t\t\t\t<Right>";
  protected final String TEXT_1134 = "</Right>" + NL + "\t\t\t\t\t</Search>";
  /**
   * Closes the shape list and opens Latitude in one piece, so Latitude, Longitude and Scale always
   * follow GISShapes, even when the list is empty.
   */
  protected final String TEXT_1135 = "\t" + NL + "\t\t\t\t\t<MapScaleBasedGeneralization>";
  /**
   * Follows TEXT_1135, whose leading tab is left at the end of the previous line, before the
   * break. The two generalization values are chained and always written together.
   */
  protected final String TEXT_1136 = "</MapScaleBasedGeneralization>" + NL + "\t\t\t\t\t<AbsolutePrecisionGeneralization>";
  protected final String TEXT_1137 = "</AbsolutePrecisionGeneralization>";
  /**
   * Another bare line break, with the same column-zero effect as TEXT_1080.
   */
  protected final String TEXT_1138 = NL;
  /**
   * Opens the region list. Each region runs from TEXT_1140 to TEXT_1146, and TEXT_1147 closes the
   * list.
   */
  protected final String TEXT_1139 = NL + "\t\t\t\t\t<GISMultiRegions>";
  protected final String TEXT_1140 = NL + "\t\t\t\t\t\t<GISMultiRegion>";
  /**
   * OsmId, Title and the opening of GISRegionIds are chained, so in each region OsmId comes first
   * and Title second.
   */
  protected final String TEXT_1141 = NL + "\t\t\t\t\t\t\t<OsmId>";
  protected final String TEXT_1142 = "</OsmId>" + NL + "\t\t\t\t\t\t\t<Title>";
  protected final String TEXT_1143 = "</Title>" + NL + "\t\t\t\t\t\t\t<GISRegionIds>";
  /**
   * One pair per id, at eight tabs. Ids 5 and 7 give "<Id>5</Id>" and "<Id>7</Id>" on two lines
   * inside GISRegionIds.
   */
  protected final String TEXT_1144 = NL + "\t\t\t\t\t\t\t\t<Id>";
  protected final String TEXT_1145 = "</Id>";
  /**
   * The order is fixed: the id entries from TEXT_1144/1145 go between TEXT_1143 and this fragment.
   */
  protected final String TEXT_1146 = NL + "\t\t\t\t\t\t\t</GISRegionIds>" + NL + "\t\t\t\t\t\t</GISMultiRegion>";
  protected final String TEXT_1147 = NL + "\t\t\t\t\t</GISMultiRegions>";
  /**
   * Closes GISMap at four tabs.
   */
  protected final String TEXT_1148 = NL + "\t\t\t\t</GISMap>";
  /**
   * Opens Group. Every child below has its own opening and closing fragment, so each one is
   * optional.
   */
  protected final String TEXT_1149 = NL + "\t\t\t\t<Group>";
  protected final String TEXT_1150 = NL + "\t\t\t\t\t<OnDrawCode>";
  protected final String TEXT_1151 = "</OnDrawCode>";
  protected final String TEXT_1152 = NL + "\t\t\t\t\t<Rotation>";
  protected final String TEXT_1153 = "</Rotation>";
  protected final String TEXT_1154 = NL + "\t\t\t\t\t<RotationCode>";
  protected final String TEXT_1155 = "</RotationCode>";
  /**
   * Besides the plain rotation pair, Group has X and Y rotation codes, and three scale codes
   * including ScaleZCode.
   */
  protected final String TEXT_1156 = NL + "\t\t\t\t\t<RotationXCode>";
  protected final String TEXT_1157 = "</RotationXCode>";
  protected final String TEXT_1158 = NL + "\t\t\t\t\t<RotationYCode>";
  protected final String TEXT_1159 = "</RotationYCode>";
  protected final String TEXT_1160 = NL + "\t\t\t\t\t<ScaleXCode>";
  protected final String TEXT_1161 = "</ScaleXCode>";
  /**
   * Closes the id list and the region together, so every region gets a GISRegionIds element. With
   * no ids it comes out as an opening tag on one line and the closing tag on the next.
   */
  protected final String TEXT_1162 = NL + "\t\t\t\t\t<ScaleYCode>";
  protected final String TEXT_1163 = "</ScaleYCode>";
  protected final String TEXT_1164 = NL + "\t\t\t\t\t<ScaleZCode>";
  protected final String TEXT_1165 = "</ScaleZCode>";
  /**
   * A bare line break, as in TEXT_1080.
   */
  protected final String TEXT_1166 = NL;
  protected final String TEXT_1167 = NL + "\t\t\t\t</Group>";
  /**
   * Opens Canvas. TEXT_1169 starts with a tab, which is left at the end of this opening line
   * before the break.
   */
  protected final String TEXT_1168 = NL + "\t\t\t\t<Canvas>";
  protected final String TEXT_1169 = "\t" + NL + "\t\t\t\t\t<Width>";
  /**
   * Width, Height and Rotation are chained through TEXT_1172, so a canvas always has all three in
   * that order.
   */
  protected final String TEXT_1170 = "</Width>" + NL + "\t\t\t\t\t<Height>";
  protected final String TEXT_1171 = "</Height>" + NL + "\t\t\t\t\t<Rotation>";
  protected final String TEXT_1172 = "</Rotation>";
  /**
   * OnClickCode stands alone and may be omitted.
   */
  protected final String TEXT_1173 = NL + "\t\t\t\t\t<OnClickCode>";
  protected final String TEXT_1174 = "</OnClickCode>";
  protected final String TEXT_1175 = NL + "\t\t\t\t</Canvas>";
  /**
   * RoundedRectangle writes ArcRadius and RadiusCode as separate optional pairs before TEXT_1181
   * closes it.
   */
  protected final String TEXT_1176 = NL + "\t\t\t\t<RoundedRectangle>";
  protected final String TEXT_1177 = NL + "\t\t\t\t\t<ArcRadius>";
  protected final String TEXT_1178 = "</ArcRadius>";
  protected final String TEXT_1179 = NL + "\t\t\t\t\t<RadiusCode>";
  protected final String TEXT_1180 = "</RadiusCode>";
  protected final String TEXT_1181 = NL + "\t\t\t\t</RoundedRectangle>";
  /**
   * Only the Rectangle start and end tags. Any content goes between these two fragments.
   */
  protected final String TEXT_1182 = NL + "\t\t\t\t<Rectangle>";
  protected final String TEXT_1183 = NL + "\t\t\t\t</Rectangle>";
  /**
   * Oval children come as value and code pairs: RadiusX with RadiusXCode, RadiusY with
   * RadiusYCode, and Rotation with RotationCode. Circle is written first.
   */
  protected final String TEXT_1184 = NL + "\t\t\t\t<Oval>";
  protected final String TEXT_1185 = NL + "\t\t\t\t\t<Circle>";
  protected final String TEXT_1186 = "</Circle>";
  protected final String TEXT_1187 = NL + "\t\t\t\t\t<RadiusX>";
  protected final String TEXT_1188 = "</RadiusX>";
  protected final String TEXT_1189 = NL + "\t\t\t\t\t<RadiusXCode>";
  protected final String TEXT_1190 = "</RadiusXCode>";
  protected final String TEXT_1191 = NL + "\t\t\t\t\t<RadiusY>";
  protected final String TEXT_1192 = "</RadiusY>";
  protected final String TEXT_1193 = NL + "\t\t\t\t\t<RadiusYCode>";
  protected final String TEXT_1194 = "</RadiusYCode>";
  protected final String TEXT_1195 = NL + "\t\t\t\t\t<Rotation>";
  protected final String TEXT_1196 = "</Rotation>";
  protected final String TEXT_1197 = NL + "\t\t\t\t\t<RotationCode>";
  protected final String TEXT_1198 = "</RotationCode>";
  protected final String TEXT_1199 = NL + "\t\t\t\t\t<FillColorCode>";
  protected final String TEXT_1200 = "</FillColorCode>";
  protected final String TEXT_1201 = NL + "\t\t\t\t\t<FillMaterial>";
  /**
   * Closes FillMaterial and Oval together, so FillMaterial is always the last child of an oval.
   */
  protected final String TEXT_1202 = "</FillMaterial>" + NL + "\t\t\t\t</Oval>";
  /**
   * Leaves the start tag inside an open attribute. The value goes between this fragment and
   * TEXT_1204, so value 4 gives <Curve ControlPoints="4">, and the value cannot contain a raw
   * double quote.
   */
  protected final String TEXT_1203 = NL + "\t\t\t\t<Curve ControlPoints=\"";
  protected final String TEXT_1204 = "\">";
  protected final String TEXT_1205 = NL + "\t\t\t\t</Curve>";
  /**
   * Only the Polyline start and end tags, as for Rectangle.
   */
  protected final String TEXT_1206 = NL + "\t\t\t\t<Polyline>";
  protected final String TEXT_1207 = NL + "\t\t\t\t</Polyline>";
  /**
   * Line starts its Dx, DxCode and Dy children at five tabs, each as an independent pair.
   */
  protected final String TEXT_1208 = NL + "\t\t\t\t<Line>";
  protected final String TEXT_1209 = NL + "\t\t\t\t\t<Dx>";
  protected final String TEXT_1210 = "</Dx>";
  protected final String TEXT_1211 = NL + "\t\t\t\t\t<DxCode>";
  protected final String TEXT_1212 = "</DxCode>";
  protected final String TEXT_1213 = NL + "\t\t\t\t\t<Dy>";
  protected final String TEXT_1214 = "</Dy>";
}
