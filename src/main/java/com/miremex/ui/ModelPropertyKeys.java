/*
 * Holds string constants naming the properties used in model serialization, grouped by topic: file
 * names, images and icons, locations, speed limits, routes, export settings, and database queries
 * with key-value mappings. Every value is its constant's name with the trailing Key removed and
 * the first letter capitalized; for example, dbfFileNameKey holds DbfFileName.
 */
package com.miremex.ui;

/**
 * Consists of model properties' keys for use in applications of model serialization.
 */
public final class ModelPropertyKeys {
    /**
     * With the class final and this constructor private, nothing can create or extend it, so the
     * constants are only reached statically.
     */
    private ModelPropertyKeys() {}; // utility class constructor
    
    public static final String presentationPropertiesKey = "PresentationProperties";
    
    public static final String dbFileNameKey = "DbFileName";
    public static final String fileNameKey = "FileName";
    public static final String shapeFileNameKey = "ShapeFileName";
    public static final String dbfFileNameKey = "DbfFileName";
    public static final String frameKey = "Frame";
    public static final String snapshotFileKey = "SnapshotFile";
    public static final String colorKey = "Color";
    public static final String colorCodeKey = "ColorCode";
    

    /**
     * ImageFiles and ImageFile differ only by the final s, so picking the wrong constant names a
     * different property.
     */
    public static final String imageFilesKey = "ImageFiles";
    public static final String imageFileKey = "ImageFile";
    public static final String iconFileKey = "IconFile";
    /**
     * The 16 and 32 suffixes are part of the key text itself.
     */
    public static final String iconFile16Key = "IconFile16";
    public static final String iconFile32Key = "IconFile32";
    
    public static final String locationKey = "Location";
    public static final String importedKey = "Imported";
    public static final String folderKey = "Folder";

    /**
     * SpeedLimit and SpeedLimitValue are two distinct property names.
     */
    public static final String speedLimitKey = "SpeedLimit";
    public static final String speedLimitValueKey = "SpeedLimitValue";

    public static final String routeSourceLocationKey = "RouteSourceLocation";

	public static final String routeGraphLocationKey = "RouteGraphLocation";

	public static final String exportSettingsKey = "ExportSettings";
    public static final String exportExcelFilePathKey = "ExportExcelFilePath";

    public static final String trolleyLocationKey = "TrolleyLocation";

	public static final String bridgeLocationKey = "BridgeLocation";

    /**
     * Changing any value here renames that property wherever the constant is used, so text saved
     * under the old name stops matching it.
     */
    public static final String queryKey = "Query";
	public static final String keyValueTableKey = "KeyValueTable";
	public static final String insertKey = "Insert";
	public static final String updateKey = "Update";

	/**
	 * MapPair, First and Second are plain constants like the rest; nothing in code ties them
	 * together beyond their placement.
	 */
	public static final String mapPairKey = "MapPair";
	public static final String firstKey = "First";
	public static final String secondKey = "Second";

	public static final String databaseCodeKey = "DatabaseCode";
	public static final String queryTypeKey = "QueryType";
	public static final String executeOnStartupKey = "ExecuteOnStartup";
	public static final String keyColumnNameKey = "KeyColumnName";
	public static final String valueColumnNameKey = "ValueColumnName";
	public static final String keyColumnTypeKey = "KeyColumnType";
	public static final String valueColumnTypeKey = "ValueColumnType";
	public static final String tableNameKey = "TableName";
	public static final String sqlStatementKey = "SqlStatement";
	public static final String isMappingKey = "IsMapping";
	public static final String mappingTypeKey = "MappingType";
	public static final String mappingTableKey = "MappingTable";
	public static final String keyValueKey = "KeyValue";
}
