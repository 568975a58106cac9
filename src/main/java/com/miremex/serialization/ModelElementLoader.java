package com.miremex.serialization;
import com.miremex.engine.presentation.FileResourceUtils;
import com.miremex.engine.presentation.ResourceFileLocation;
import com.miremex.objectmodel.OM8;
import com.miremex.objectmodel.elements.AccessTypeEnum;
import com.miremex.objectmodel.elements.ActiveObjectClass;
import com.miremex.objectmodel.elements.ClassPathEntry;
import com.miremex.objectmodel.elements.CodeUnitValue;
import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.EntityCodeValue;
import com.miremex.objectmodel.elements.FlowChartsUsage;
import com.miremex.objectmodel.elements.GISMultiRegion;
import com.miremex.objectmodel.elements.ICodeUnitValue;
import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.ICustomModifierCode;
import com.miremex.objectmodel.elements.IFolderElement;
import com.miremex.objectmodel.elements.IOrderableContainer;
import com.miremex.objectmodel.elements.IStringCodeValue;
import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.IUnitable;
import com.miremex.objectmodel.elements.IUsdModelElement;
import com.miremex.objectmodel.elements.JavaClass;
import com.miremex.objectmodel.elements.JavaTypeEnum;
import com.miremex.objectmodel.elements.MethodArgument;
import com.miremex.objectmodel.elements.OMAbstractContainerElement;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMAgentLinkAnimationProperties;
import com.miremex.objectmodel.elements.OMAgentProperties;
import com.miremex.objectmodel.elements.OMClassPathEntry;
import com.miremex.objectmodel.elements.OMEntityCodeValue;
import com.miremex.objectmodel.elements.OMEnvironmentProperties;
import com.miremex.objectmodel.elements.OMExpression;
import com.miremex.objectmodel.elements.OMFolder;
import com.miremex.objectmodel.elements.OMGISMultiRegion;
import com.miremex.objectmodel.elements.OMJavaClass;
import com.miremex.objectmodel.elements.OMMethodArgument;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.OMRangeValue;
import com.miremex.objectmodel.elements.OMTableFunctionValue;
import com.miremex.objectmodel.elements.OMUsdAttribute;
import com.miremex.objectmodel.elements.OMUsdProperties;
import com.miremex.objectmodel.elements.OmniverseConnectionMode;
import com.miremex.objectmodel.elements.ParamNameValue;
import com.miremex.objectmodel.elements.RangeValue;
import com.miremex.objectmodel.elements.RobotLink;
import com.miremex.objectmodel.elements.TableFunctionValue;
import com.miremex.objectmodel.elements.UnitValue;
import com.miremex.objectmodel.elements.UsdAttribute;
import com.miremex.objectmodel.elements.UsdBindingTypeEnum;
import com.miremex.objectmodel.elements.agents.LayoutTypeEnum;
import com.miremex.objectmodel.elements.agents.NeigborhoodTypeEnum;
import com.miremex.objectmodel.elements.agents.NetworkTypeEnum;
import com.miremex.objectmodel.elements.agents.SpaceTypeEnum;
import com.miremex.objectmodel.elements.cloud.OMOutput;
import com.miremex.objectmodel.elements.cloud.Output;
import com.miremex.objectmodel.elements.database.DatabaseContextTableCodeValue;
import com.miremex.objectmodel.elements.database.DatabaseContextTableColumnCodeUnitValue;
import com.miremex.objectmodel.elements.database.DatabaseContextTableColumnCodeValue;
import com.miremex.objectmodel.elements.database.DatabaseCustomDistributionFrequencyQuery;
import com.miremex.objectmodel.elements.database.DatabaseCustomDistributionOptionsQuery;
import com.miremex.objectmodel.elements.database.DatabaseCustomDistributionRangesQuery;
import com.miremex.objectmodel.elements.database.DatabaseCustomDistributionSampleQuery;
import com.miremex.objectmodel.elements.database.DatabaseQueryCodeUnitValue;
import com.miremex.objectmodel.elements.database.DatabaseQueryCodeValue;
import com.miremex.objectmodel.elements.database.DatabaseQueryCondition;
import com.miremex.objectmodel.elements.database.DatabaseQueryConditionOperator;
import com.miremex.objectmodel.elements.database.DatabaseTableFunctionQuery;
import com.miremex.objectmodel.elements.database.DatabaseTableQuery;
import com.miremex.objectmodel.elements.database.OMDatabaseContextTableCodeValue;
import com.miremex.objectmodel.elements.database.OMDatabaseContextTableColumnCodeValue;
import com.miremex.objectmodel.elements.database.OMDatabaseCustomDistributionFrequencyQuery;
import com.miremex.objectmodel.elements.database.OMDatabaseCustomDistributionOptionsQuery;
import com.miremex.objectmodel.elements.database.OMDatabaseCustomDistributionRangesQuery;
import com.miremex.objectmodel.elements.database.OMDatabaseCustomDistributionSampleQuery;
import com.miremex.objectmodel.elements.database.OMDatabaseQueryCodeValue;
import com.miremex.objectmodel.elements.database.OMDatabaseQueryCondition;
import com.miremex.objectmodel.elements.database.OMDatabaseTableFunctionQuery;
import com.miremex.objectmodel.elements.database.OMDatabaseTableQuery;
import com.miremex.objectmodel.elements.database.QueryType;
import com.miremex.objectmodel.elements.geometry.GDimension;
import com.miremex.objectmodel.elements.geometry.GPointList;
import com.miremex.objectmodel.elements.geometry.GPrecisionDimension;
import com.miremex.objectmodel.elements.geometry.GPrecisionPoint;
import com.miremex.objectmodel.elements.geometry.OMDimension;
import com.miremex.objectmodel.elements.geometry.OMPoint2D;
import com.miremex.objectmodel.elements.geometry.OMPoint;
import com.miremex.objectmodel.elements.geometry.OMPointList3D;
import com.miremex.objectmodel.elements.geometry.OMPointList;
import com.miremex.objectmodel.elements.geometry3d.GPointList3D;
import com.miremex.objectmodel.elements.geometry3d.GPrecisionPointList;
import com.miremex.objectmodel.elements.geometry3d.GVector3D;
import com.miremex.objectmodel.elements.geometry3d.GVector3DImpl;
import com.miremex.objectmodel.elements.graphical.AgentInitialLocationEnum;
import com.miremex.objectmodel.elements.graphical.AgentLink;
import com.miremex.objectmodel.elements.graphical.AgentLinkTypeEnum;
import com.miremex.objectmodel.elements.graphical.ComputationMomentEnum;
import com.miremex.objectmodel.elements.graphical.ContainerLink;
import com.miremex.objectmodel.elements.graphical.CustomDistribution;
import com.miremex.objectmodel.elements.graphical.CustomDistributionDefinitionTypeEnum;
import com.miremex.objectmodel.elements.graphical.CustomDistributionOptionValue;
import com.miremex.objectmodel.elements.graphical.CustomDistributionTypeEnum;
import com.miremex.objectmodel.elements.graphical.EmbeddedObject;
import com.miremex.objectmodel.elements.graphical.EmbeddedObjectCollectionType;
import com.miremex.objectmodel.elements.graphical.EmbeddedObjectInitializationType;
import com.miremex.objectmodel.elements.graphical.EmbeddedObjectPresentation;
import com.miremex.objectmodel.elements.graphical.EntityEmbeddedObject;
import com.miremex.objectmodel.elements.graphical.EoPresentationDrawingModeEnum;
import com.miremex.objectmodel.elements.graphical.EoPresentationScaleTypeEnum;
import com.miremex.objectmodel.elements.graphical.Font;
import com.miremex.objectmodel.elements.graphical.Function;
import com.miremex.objectmodel.elements.graphical.GenericParameter;
import com.miremex.objectmodel.elements.graphical.GenericParameterSubstitute;
import com.miremex.objectmodel.elements.graphical.IElementWithInspectionWindow;
import com.miremex.objectmodel.elements.graphical.IFillable;
import com.miremex.objectmodel.elements.graphical.ILineColorable;
import com.miremex.objectmodel.elements.graphical.IPolylineModel;
import com.miremex.objectmodel.elements.graphical.InitializationDatabaseType;
import com.miremex.objectmodel.elements.graphical.LineArrowEnum;
import com.miremex.objectmodel.elements.graphical.LineArrowPositionEnum;
import com.miremex.objectmodel.elements.graphical.LineZOrderEnum;
import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.OMAgentLink;
import com.miremex.objectmodel.elements.graphical.OMContainerLink;
import com.miremex.objectmodel.elements.graphical.OMCustomDistribution;
import com.miremex.objectmodel.elements.graphical.OMCustomDistributionOptionValue;
import com.miremex.objectmodel.elements.graphical.OMDimensionProperties;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObjectPresentation;
import com.miremex.objectmodel.elements.graphical.OMFont;
import com.miremex.objectmodel.elements.graphical.OMFunction;
import com.miremex.objectmodel.elements.graphical.OMGenericParameter;
import com.miremex.objectmodel.elements.graphical.OMGenericParameterSubstitute;
import com.miremex.objectmodel.elements.graphical.OMInspectionWindow;
import com.miremex.objectmodel.elements.graphical.OMLabel;
import com.miremex.objectmodel.elements.graphical.OMOmniverseConnector;
import com.miremex.objectmodel.elements.graphical.OMRouteProvider;
import com.miremex.objectmodel.elements.graphical.OMRouteProviderProperties;
import com.miremex.objectmodel.elements.graphical.OMStatisticsItem;
import com.miremex.objectmodel.elements.graphical.ReturnModificatorEnum;
import com.miremex.objectmodel.elements.graphical.StatisticsItem;
import com.miremex.objectmodel.elements.graphical.StatisticsTypeEnum;
import com.miremex.objectmodel.elements.graphical.TimeoutUnitEnum;
import com.miremex.objectmodel.elements.graphical.action.ActionChart;
import com.miremex.objectmodel.elements.graphical.action.Break;
import com.miremex.objectmodel.elements.graphical.action.Code;
import com.miremex.objectmodel.elements.graphical.action.Decision;
import com.miremex.objectmodel.elements.graphical.action.DoWhileLoop;
import com.miremex.objectmodel.elements.graphical.action.ForLoop;
import com.miremex.objectmodel.elements.graphical.action.LocalVariable;
import com.miremex.objectmodel.elements.graphical.action.OMAbstractActionElement;
import com.miremex.objectmodel.elements.graphical.action.OMAbstractLoop;
import com.miremex.objectmodel.elements.graphical.action.OMDecision;
import com.miremex.objectmodel.elements.graphical.action.Return;
import com.miremex.objectmodel.elements.graphical.action.WhileLoop;
import com.miremex.objectmodel.elements.graphical.analysis.IDataUpdatingElement;
import com.miremex.objectmodel.elements.graphical.analysis.charts.AbstractOrdinaryChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.AbstractPlot;
import com.miremex.objectmodel.elements.graphical.analysis.charts.AbstractTimeChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.BarChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.Histogram2D;
import com.miremex.objectmodel.elements.graphical.analysis.charts.Histogram;
import com.miremex.objectmodel.elements.graphical.analysis.charts.ITimeChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.LabelFormatEnum;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMAbstractChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMAbstractOrdinaryChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMAbstractPlot;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMAbstractTimeChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMPieChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMPlot;
import com.miremex.objectmodel.elements.graphical.analysis.charts.PieChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.Plot;
import com.miremex.objectmodel.elements.graphical.analysis.charts.ShowTypeEnum;
import com.miremex.objectmodel.elements.graphical.analysis.charts.StackChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.TimeColorChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.TimePlot;
import com.miremex.objectmodel.elements.graphical.analysis.charts.TimeStackChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.TimeWindowsMovementTypeEnum;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.ColorMapping;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.ColoredExpression;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.DataItem;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.DataSequenceExpression;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.DoubleCompareTypeEnum;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.HistogramExpression;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.InterpolationEnum;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.OMColorMapping;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.OMColoredExpression;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.OMDataItem;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.OMDataSequenceExpression;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.OMHistogramExpression;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.OMPlotExpression;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.PlotExpression;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.PointStyleEnum;
import com.miremex.objectmodel.elements.graphical.analysis.charts.parts.DirectionEnum;
import com.miremex.objectmodel.elements.graphical.analysis.charts.parts.LabelsPositionEnum;
import com.miremex.objectmodel.elements.graphical.analysis.charts.parts.OMBars;
import com.miremex.objectmodel.elements.graphical.analysis.charts.parts.OMChartArea;
import com.miremex.objectmodel.elements.graphical.analysis.charts.parts.OMLabels;
import com.miremex.objectmodel.elements.graphical.analysis.charts.parts.OMLegend;
import com.miremex.objectmodel.elements.graphical.analysis.charts.parts.PlaceEnum;
import com.miremex.objectmodel.elements.graphical.analysis.charts.scale.ScaleTypeEnum;
import com.miremex.objectmodel.elements.graphical.analysis.data.DataSet;
import com.miremex.objectmodel.elements.graphical.analysis.data.Histogram2DData;
import com.miremex.objectmodel.elements.graphical.analysis.data.HistogramData;
import com.miremex.objectmodel.elements.graphical.analysis.data.OMAxisDataElement;
import com.miremex.objectmodel.elements.graphical.analysis.data.OMDataSet;
import com.miremex.objectmodel.elements.graphical.analysis.data.OMHistogram2DData;
import com.miremex.objectmodel.elements.graphical.analysis.data.OMHistogramData;
import com.miremex.objectmodel.elements.graphical.analysis.data.OMStatistics;
import com.miremex.objectmodel.elements.graphical.analysis.data.Statistics;
import com.miremex.objectmodel.elements.graphical.connections.Connector;
import com.miremex.objectmodel.elements.graphical.connections.EmbeddedConnectableReference;
import com.miremex.objectmodel.elements.graphical.connections.Flow;
import com.miremex.objectmodel.elements.graphical.connections.IConnectable;
import com.miremex.objectmodel.elements.graphical.connections.IConnection;
import com.miremex.objectmodel.elements.graphical.connections.Link;
import com.miremex.objectmodel.elements.graphical.connections.OMConnector;
import com.miremex.objectmodel.elements.graphical.connections.OMEmbeddedConnectableReference;
import com.miremex.objectmodel.elements.graphical.connections.OMFlow;
import com.miremex.objectmodel.elements.graphical.connections.OMLink;
import com.miremex.objectmodel.elements.graphical.connections.PolarityTypeEnum;
import com.miremex.objectmodel.elements.graphical.connectivity.Database;
import com.miremex.objectmodel.elements.graphical.connectivity.DatabaseTypeEnum;
import com.miremex.objectmodel.elements.graphical.connectivity.ExcelFile;
import com.miremex.objectmodel.elements.graphical.connectivity.FileModeEnum;
import com.miremex.objectmodel.elements.graphical.connectivity.OMDatabase;
import com.miremex.objectmodel.elements.graphical.connectivity.OMExcelFile;
import com.miremex.objectmodel.elements.graphical.connectivity.OMTextFile;
import com.miremex.objectmodel.elements.graphical.connectivity.TextFile;
import com.miremex.objectmodel.elements.graphical.connectivity.TextFileTypeEnum;
import com.miremex.objectmodel.elements.graphical.controls.Button;
import com.miremex.objectmodel.elements.graphical.controls.CheckBox;
import com.miremex.objectmodel.elements.graphical.controls.ComboBox;
import com.miremex.objectmodel.elements.graphical.controls.EditBox;
import com.miremex.objectmodel.elements.graphical.controls.FileChooser;
import com.miremex.objectmodel.elements.graphical.controls.FileChooserTypeEnum;
import com.miremex.objectmodel.elements.graphical.controls.ListBox;
import com.miremex.objectmodel.elements.graphical.controls.NavigationTypeEnum;
import com.miremex.objectmodel.elements.graphical.controls.OMButton;
import com.miremex.objectmodel.elements.graphical.controls.OMCheckBox;
import com.miremex.objectmodel.elements.graphical.controls.OMComboBox;
import com.miremex.objectmodel.elements.graphical.controls.OMControl;
import com.miremex.objectmodel.elements.graphical.controls.OMControlWithText;
import com.miremex.objectmodel.elements.graphical.controls.OMEditBox;
import com.miremex.objectmodel.elements.graphical.controls.OMFileChooser;
import com.miremex.objectmodel.elements.graphical.controls.OMProgressBar;
import com.miremex.objectmodel.elements.graphical.controls.OMRadioButtons;
import com.miremex.objectmodel.elements.graphical.controls.OMSlider;
import com.miremex.objectmodel.elements.graphical.controls.OMWindow3D;
import com.miremex.objectmodel.elements.graphical.controls.OrientationEnum;
import com.miremex.objectmodel.elements.graphical.controls.ProgressBar;
import com.miremex.objectmodel.elements.graphical.controls.RadioButtons;
import com.miremex.objectmodel.elements.graphical.controls.Slider;
import com.miremex.objectmodel.elements.graphical.controls.Window3D;
import com.miremex.objectmodel.elements.graphical.event.DynamicEvent;
import com.miremex.objectmodel.elements.graphical.event.Event;
import com.miremex.objectmodel.elements.graphical.event.EventTimeoutModeEnum;
import com.miremex.objectmodel.elements.graphical.event.EventTriggerTypeEnum;
import com.miremex.objectmodel.elements.graphical.event.OMAbstractEvent;
import com.miremex.objectmodel.elements.graphical.event.OMDynamicEvent;
import com.miremex.objectmodel.elements.graphical.event.OMEvent;
import com.miremex.objectmodel.elements.graphical.event.OMRecurringEventProperties;
import com.miremex.objectmodel.elements.graphical.markup.Attractor;
import com.miremex.objectmodel.elements.graphical.markup.AttractorsLayoutEnum;
import com.miremex.objectmodel.elements.graphical.markup.GISNetwork;
import com.miremex.objectmodel.elements.graphical.markup.ILibraryControlledElement;
import com.miremex.objectmodel.elements.graphical.markup.ISloped;
import com.miremex.objectmodel.elements.graphical.markup.Level;
import com.miremex.objectmodel.elements.graphical.markup.LevelGate;
import com.miremex.objectmodel.elements.graphical.markup.LevelVisibilityEnum;
import com.miremex.objectmodel.elements.graphical.markup.Network;
import com.miremex.objectmodel.elements.graphical.markup.NetworkPort;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractAreaMarkup;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractLevelLineElement;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractMarkup;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractNetwork;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractPolygonMarkup;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractRectangleMarkup;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractShapedWall;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractWall;
import com.miremex.objectmodel.elements.graphical.markup.OMAttractor;
import com.miremex.objectmodel.elements.graphical.markup.OMGISNetwork;
import com.miremex.objectmodel.elements.graphical.markup.OMLevel;
import com.miremex.objectmodel.elements.graphical.markup.OMLevelGate;
import com.miremex.objectmodel.elements.graphical.markup.OMNetwork;
import com.miremex.objectmodel.elements.graphical.markup.OMNetworkPort;
import com.miremex.objectmodel.elements.graphical.markup.OMOvalWall;
import com.miremex.objectmodel.elements.graphical.markup.OMPath;
import com.miremex.objectmodel.elements.graphical.markup.OMPathway;
import com.miremex.objectmodel.elements.graphical.markup.OMPointNode;
import com.miremex.objectmodel.elements.graphical.markup.OMPolygonNode;
import com.miremex.objectmodel.elements.graphical.markup.OMRectangleNode;
import com.miremex.objectmodel.elements.graphical.markup.OMRectangleWall;
import com.miremex.objectmodel.elements.graphical.markup.OMScale;
import com.miremex.objectmodel.elements.graphical.markup.OMSlope;
import com.miremex.objectmodel.elements.graphical.markup.OMStorage;
import com.miremex.objectmodel.elements.graphical.markup.OMTargetLine;
import com.miremex.objectmodel.elements.graphical.markup.OMWall;
import com.miremex.objectmodel.elements.graphical.markup.OvalWall;
import com.miremex.objectmodel.elements.graphical.markup.Path;
import com.miremex.objectmodel.elements.graphical.markup.PathTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.Pathway;
import com.miremex.objectmodel.elements.graphical.markup.PointNode;
import com.miremex.objectmodel.elements.graphical.markup.PolygonNode;
import com.miremex.objectmodel.elements.graphical.markup.RectangleNode;
import com.miremex.objectmodel.elements.graphical.markup.RectangleWall;
import com.miremex.objectmodel.elements.graphical.markup.RulerScaleTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.Scale;
import com.miremex.objectmodel.elements.graphical.markup.Slope;
import com.miremex.objectmodel.elements.graphical.markup.SlopeTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.Storage;
import com.miremex.objectmodel.elements.graphical.markup.StorageCellsDefinitionTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.StorageDirectionEnum;
import com.miremex.objectmodel.elements.graphical.markup.StorageTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.TargetLine;
import com.miremex.objectmodel.elements.graphical.markup.Wall;
import com.miremex.objectmodel.elements.graphical.markup.WallFillingTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.fluid.BulkConveyorBelt;
import com.miremex.objectmodel.elements.graphical.markup.fluid.OMAbstractFluidMarkup;
import com.miremex.objectmodel.elements.graphical.markup.fluid.OMBulkConveyorBelt;
import com.miremex.objectmodel.elements.graphical.markup.fluid.OMPipe;
import com.miremex.objectmodel.elements.graphical.markup.fluid.OMStorageTank;
import com.miremex.objectmodel.elements.graphical.markup.fluid.Pipe;
import com.miremex.objectmodel.elements.graphical.markup.fluid.StorageTank;
import com.miremex.objectmodel.elements.graphical.markup.gis.GISPoint;
import com.miremex.objectmodel.elements.graphical.markup.gis.GISRegion;
import com.miremex.objectmodel.elements.graphical.markup.gis.GISRoute;
import com.miremex.objectmodel.elements.graphical.markup.gis.OMAbstractGISMarkup;
import com.miremex.objectmodel.elements.graphical.markup.gis.OMAbstractPointableGIS;
import com.miremex.objectmodel.elements.graphical.markup.gis.OMGISPoint;
import com.miremex.objectmodel.elements.graphical.markup.gis.OMGISRegion;
import com.miremex.objectmodel.elements.graphical.markup.gis.OMGISRoute;
import com.miremex.objectmodel.elements.graphical.markup.material.Conveyor;
import com.miremex.objectmodel.elements.graphical.markup.material.ConveyorNetwork;
import com.miremex.objectmodel.elements.graphical.markup.material.ConveyorPointNode;
import com.miremex.objectmodel.elements.graphical.markup.material.ConveyorSimpleStation;
import com.miremex.objectmodel.elements.graphical.markup.material.ConveyorSpur;
import com.miremex.objectmodel.elements.graphical.markup.material.Crane;
import com.miremex.objectmodel.elements.graphical.markup.material.CustomStation;
import com.miremex.objectmodel.elements.graphical.markup.material.IConveyorNodeWithDiameter;
import com.miremex.objectmodel.elements.graphical.markup.material.JibCraneType;
import com.miremex.objectmodel.elements.graphical.markup.material.Lift;
import com.miremex.objectmodel.elements.graphical.markup.material.LiftPlatformDrawingTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.material.OMAbstractControlledConveyorNode;
import com.miremex.objectmodel.elements.graphical.markup.material.OMAbstractConveyorNode;
import com.miremex.objectmodel.elements.graphical.markup.material.OMAbstractMaterialMarkup;
import com.miremex.objectmodel.elements.graphical.markup.material.OMConveyor;
import com.miremex.objectmodel.elements.graphical.markup.material.OMConveyorNetwork;
import com.miremex.objectmodel.elements.graphical.markup.material.OMConveyorPointNode;
import com.miremex.objectmodel.elements.graphical.markup.material.OMConveyorSimpleStation;
import com.miremex.objectmodel.elements.graphical.markup.material.OMConveyorSpur;
import com.miremex.objectmodel.elements.graphical.markup.material.OMCrane;
import com.miremex.objectmodel.elements.graphical.markup.material.OMCustomStation;
import com.miremex.objectmodel.elements.graphical.markup.material.OMLift;
import com.miremex.objectmodel.elements.graphical.markup.material.OMOverheadCrane;
import com.miremex.objectmodel.elements.graphical.markup.material.OMOverheadCraneBridge;
import com.miremex.objectmodel.elements.graphical.markup.material.OMPositionOnConveyor;
import com.miremex.objectmodel.elements.graphical.markup.material.OMRackStorage;
import com.miremex.objectmodel.elements.graphical.markup.material.OMRobot;
import com.miremex.objectmodel.elements.graphical.markup.material.OMStackerCraneSystem;
import com.miremex.objectmodel.elements.graphical.markup.material.OMTransferTable;
import com.miremex.objectmodel.elements.graphical.markup.material.OMTurnStation;
import com.miremex.objectmodel.elements.graphical.markup.material.OMTurntable;
import com.miremex.objectmodel.elements.graphical.markup.material.OverheadCrane;
import com.miremex.objectmodel.elements.graphical.markup.material.OverheadCraneBridge;
import com.miremex.objectmodel.elements.graphical.markup.material.OverheadCraneGirderType;
import com.miremex.objectmodel.elements.graphical.markup.material.OverheadCraneType;
import com.miremex.objectmodel.elements.graphical.markup.material.PositionOnConveyor;
import com.miremex.objectmodel.elements.graphical.markup.material.RackConfigurationTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.material.RackSkuFlowTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.material.RackStorage;
import com.miremex.objectmodel.elements.graphical.markup.material.RackTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.material.Robot;
import com.miremex.objectmodel.elements.graphical.markup.material.StackerCrane;
import com.miremex.objectmodel.elements.graphical.markup.material.StackerCraneIOSystemLocationEnum;
import com.miremex.objectmodel.elements.graphical.markup.material.StackerCraneIOSystemTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.material.StackerCraneMastTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.material.StackerCraneSystem;
import com.miremex.objectmodel.elements.graphical.markup.material.StorageBaysDefinitionTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.material.StorageUnitsDefinitionTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.material.TransferTable;
import com.miremex.objectmodel.elements.graphical.markup.material.TurnStation;
import com.miremex.objectmodel.elements.graphical.markup.material.Turntable;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.DencityMapColorSchemeEnum;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.DensityMap;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.DensityMapDisplayedValue;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.DensityMapPeriod;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.DensityMapTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.Elevator;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.ElevatorDoorsConfiguration;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.Escalator;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.EscalatorGroup;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.EscalatorMovementDirection;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.EscalatorPedestrianBehavior;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.EscalatorSlopeTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.ExceededQueuePolicyEnum;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.FlowStatistics;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.FlowStatisticsDirectionEnum;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMAbstractQueuePath;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMAbstractServiceUnit;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMDensityMap;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMEscalator;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMEscalatorGroup;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMFlowStatistics;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMQueueLine;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMQueueSerpentine;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMServiceLine;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMServicePoint;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMServiceWithLine;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMServices;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.QueueLine;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.QueueSerpentine;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.ServiceGroupBehaviorEnum;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.ServiceGroupBehaviorModeEnum;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.ServiceLine;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.ServicePoint;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.ServiceQueueChoicePolicyEnum;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.ServiceWithArea;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.ServiceWithLine;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.ServiceWithLineQueueTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.ServiceWithLineTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.railroad.OMRailStopline;
import com.miremex.objectmodel.elements.graphical.markup.railroad.OMRailTrack;
import com.miremex.objectmodel.elements.graphical.markup.railroad.OMRailroadSwitch;
import com.miremex.objectmodel.elements.graphical.markup.railroad.OMRailyard;
import com.miremex.objectmodel.elements.graphical.markup.railroad.RailStopline;
import com.miremex.objectmodel.elements.graphical.markup.railroad.RailTrack;
import com.miremex.objectmodel.elements.graphical.markup.railroad.RailroadSwitch;
import com.miremex.objectmodel.elements.graphical.markup.railroad.RailwaySwitchType;
import com.miremex.objectmodel.elements.graphical.markup.railroad.Railyard;
import com.miremex.objectmodel.elements.graphical.markup.road.BusStop;
import com.miremex.objectmodel.elements.graphical.markup.road.ITrafficLightLine;
import com.miremex.objectmodel.elements.graphical.markup.road.LaneConnector;
import com.miremex.objectmodel.elements.graphical.markup.road.OMAbstractRoadMarkup;
import com.miremex.objectmodel.elements.graphical.markup.road.OMAbstractSideRoadMarkup;
import com.miremex.objectmodel.elements.graphical.markup.road.OMBusStop;
import com.miremex.objectmodel.elements.graphical.markup.road.OMLaneConnector;
import com.miremex.objectmodel.elements.graphical.markup.road.OMParkingLot;
import com.miremex.objectmodel.elements.graphical.markup.road.OMRoad;
import com.miremex.objectmodel.elements.graphical.markup.road.OMRoadJunction;
import com.miremex.objectmodel.elements.graphical.markup.road.OMRoadNetwork;
import com.miremex.objectmodel.elements.graphical.markup.road.OMRoadStopline;
import com.miremex.objectmodel.elements.graphical.markup.road.OMTrafficLight;
import com.miremex.objectmodel.elements.graphical.markup.road.ParkingLot;
import com.miremex.objectmodel.elements.graphical.markup.road.ParkingTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.road.Road;
import com.miremex.objectmodel.elements.graphical.markup.road.RoadDrivingDirectionEnum;
import com.miremex.objectmodel.elements.graphical.markup.road.RoadJunction;
import com.miremex.objectmodel.elements.graphical.markup.road.RoadLineStyleEnum;
import com.miremex.objectmodel.elements.graphical.markup.road.RoadNetwork;
import com.miremex.objectmodel.elements.graphical.markup.road.RoadStopline;
import com.miremex.objectmodel.elements.graphical.markup.road.TrafficLight;
import com.miremex.objectmodel.elements.graphical.markup.road.TrafficLightState;
import com.miremex.objectmodel.elements.graphical.markup.road.TrafficLightType;
import com.miremex.objectmodel.elements.graphical.ports.OMPort;
import com.miremex.objectmodel.elements.graphical.ports.Port;
import com.miremex.objectmodel.elements.graphical.schedule.DatabaseScheduleIntervalQuery;
import com.miremex.objectmodel.elements.graphical.schedule.DefinesEnum;
import com.miremex.objectmodel.elements.graphical.schedule.SnapToEnum;
import com.miremex.objectmodel.elements.graphical.schedule.Interval;
import com.miremex.objectmodel.elements.graphical.schedule.OMDatabaseScheduleIntervalQuery;
import com.miremex.objectmodel.elements.graphical.schedule.OMSchedule;
import com.miremex.objectmodel.elements.graphical.schedule.RepresentationTypeEnum;
import com.miremex.objectmodel.elements.graphical.schedule.Schedule;
import com.miremex.objectmodel.elements.graphical.schedule.TimeUnitsIntervalEnum;
import com.miremex.objectmodel.elements.graphical.schedule.ValueTypeEnum;
import com.miremex.objectmodel.elements.graphical.shapes.AlignmentEnum;
import com.miremex.objectmodel.elements.graphical.shapes.Arc;
import com.miremex.objectmodel.elements.graphical.shapes.AxisOrderEnum;
import com.miremex.objectmodel.elements.graphical.shapes.CADDrawing;
import com.miremex.objectmodel.elements.graphical.shapes.CADLayer;
import com.miremex.objectmodel.elements.graphical.shapes.Camera3D;
import com.miremex.objectmodel.elements.graphical.shapes.Canvas;
import com.miremex.objectmodel.elements.graphical.shapes.GISMap;
import com.miremex.objectmodel.elements.graphical.shapes.GISShapeFile;
import com.miremex.objectmodel.elements.graphical.shapes.Group;
import com.miremex.objectmodel.elements.graphical.shapes.IColorable;
import com.miremex.objectmodel.elements.graphical.shapes.IFillMaterialEnabled;
import com.miremex.objectmodel.elements.graphical.shapes.ILineMaterialEnabled;
import com.miremex.objectmodel.elements.graphical.shapes.IShape3D;
import com.miremex.objectmodel.elements.graphical.shapes.IShape3DHeight;
import com.miremex.objectmodel.elements.graphical.shapes.Image;
import com.miremex.objectmodel.elements.graphical.shapes.InternalLightingEnum;
import com.miremex.objectmodel.elements.graphical.shapes.Light3D;
import com.miremex.objectmodel.elements.graphical.shapes.LightPredefinedTypeEnum;
import com.miremex.objectmodel.elements.graphical.shapes.LightTypeEnum;
import com.miremex.objectmodel.elements.graphical.shapes.MaterialEnum;
import com.miremex.objectmodel.elements.graphical.shapes.OMAbstractLineStyledShape;
import com.miremex.objectmodel.elements.graphical.shapes.OMAbstractShape;
import com.miremex.objectmodel.elements.graphical.shapes.OMArc;
import com.miremex.objectmodel.elements.graphical.shapes.OMCADDrawing;
import com.miremex.objectmodel.elements.graphical.shapes.OMCADLayer;
import com.miremex.objectmodel.elements.graphical.shapes.OMCamera3D;
import com.miremex.objectmodel.elements.graphical.shapes.OMCanvas;
import com.miremex.objectmodel.elements.graphical.shapes.OMFrame;
import com.miremex.objectmodel.elements.graphical.shapes.OMGISMap;
import com.miremex.objectmodel.elements.graphical.shapes.OMGISShapeFile;
import com.miremex.objectmodel.elements.graphical.shapes.OMGroup;
import com.miremex.objectmodel.elements.graphical.shapes.OMImage;
import com.miremex.objectmodel.elements.graphical.shapes.OMLight3D;
import com.miremex.objectmodel.elements.graphical.shapes.OMObject3D;
import com.miremex.objectmodel.elements.graphical.shapes.OMOval;
import com.miremex.objectmodel.elements.graphical.shapes.OMRectangle;
import com.miremex.objectmodel.elements.graphical.shapes.OMRoundRectangle;
import com.miremex.objectmodel.elements.graphical.shapes.OMSearchParameters;
import com.miremex.objectmodel.elements.graphical.shapes.OMText;
import com.miremex.objectmodel.elements.graphical.shapes.OMViewArea;
import com.miremex.objectmodel.elements.graphical.shapes.Object3D;
import com.miremex.objectmodel.elements.graphical.shapes.Object3DColorMapping;
import com.miremex.objectmodel.elements.graphical.shapes.Oval;
import com.miremex.objectmodel.elements.graphical.shapes.PathfindingAlgorithmEnum;
import com.miremex.objectmodel.elements.graphical.shapes.Rectangle;
import com.miremex.objectmodel.elements.graphical.shapes.RoundRectangle;
import com.miremex.objectmodel.elements.graphical.shapes.RouteNotFoundEnum;
import com.miremex.objectmodel.elements.graphical.shapes.RouteProviderTypeEnum;
import com.miremex.objectmodel.elements.graphical.shapes.RoutingMethodEnum;
import com.miremex.objectmodel.elements.graphical.shapes.ShapeDrawModeEnum;
import com.miremex.objectmodel.elements.graphical.shapes.SkyboxEnum;
import com.miremex.objectmodel.elements.graphical.shapes.Text;
import com.miremex.objectmodel.elements.graphical.shapes.TransportTypeEnum;
import com.miremex.objectmodel.elements.graphical.shapes.ViewArea;
import com.miremex.objectmodel.elements.graphical.shapes.lines.Curve;
import com.miremex.objectmodel.elements.graphical.shapes.lines.EnumLineStyle;
import com.miremex.objectmodel.elements.graphical.shapes.lines.Line;
import com.miremex.objectmodel.elements.graphical.shapes.lines.OMBaseLine;
import com.miremex.objectmodel.elements.graphical.shapes.lines.OMCurve;
import com.miremex.objectmodel.elements.graphical.shapes.lines.OMLine;
import com.miremex.objectmodel.elements.graphical.shapes.lines.OMPolyline;
import com.miremex.objectmodel.elements.graphical.shapes.lines.Polyline;
import com.miremex.objectmodel.elements.graphical.statechart.Branch;
import com.miremex.objectmodel.elements.graphical.statechart.EntryPoint;
import com.miremex.objectmodel.elements.graphical.statechart.FinalState;
import com.miremex.objectmodel.elements.graphical.statechart.HistoryState;
import com.miremex.objectmodel.elements.graphical.statechart.HistoryStateTypeEnum;
import com.miremex.objectmodel.elements.graphical.statechart.InitialStatePointer;
import com.miremex.objectmodel.elements.graphical.statechart.MessageFilterTypeEnum;
import com.miremex.objectmodel.elements.graphical.statechart.OMAbstractStateChartElement;
import com.miremex.objectmodel.elements.graphical.statechart.OMBranch;
import com.miremex.objectmodel.elements.graphical.statechart.OMEntryPoint;
import com.miremex.objectmodel.elements.graphical.statechart.OMFinalState;
import com.miremex.objectmodel.elements.graphical.statechart.OMHistoryState;
import com.miremex.objectmodel.elements.graphical.statechart.OMInitialStatePointer;
import com.miremex.objectmodel.elements.graphical.statechart.OMState;
import com.miremex.objectmodel.elements.graphical.statechart.OMTransition;
import com.miremex.objectmodel.elements.graphical.statechart.State;
import com.miremex.objectmodel.elements.graphical.statechart.Transition;
import com.miremex.objectmodel.elements.graphical.statechart.TriggerEnum;
import com.miremex.objectmodel.elements.graphical.tablefunction.InterpolationMethodEnum;
import com.miremex.objectmodel.elements.graphical.tablefunction.OMTableFunction;
import com.miremex.objectmodel.elements.graphical.tablefunction.OutOfRangeBehaviourEnum;
import com.miremex.objectmodel.elements.graphical.tablefunction.TableFunction;
import com.miremex.objectmodel.elements.units.AngleUnits;
import com.miremex.objectmodel.elements.graphical.variables.AuxVariable;
import com.miremex.objectmodel.elements.graphical.variables.CausalLoop;
import com.miremex.objectmodel.elements.graphical.variables.CollectionVariable;
import com.miremex.objectmodel.elements.graphical.variables.DelimeterType;
import com.miremex.objectmodel.elements.graphical.variables.EditorControlCustomFilterEnum;
import com.miremex.objectmodel.elements.graphical.variables.EditorControlEnum;
import com.miremex.objectmodel.elements.graphical.variables.EquationStyleEnum;
import com.miremex.objectmodel.elements.graphical.variables.FakeParameters;
import com.miremex.objectmodel.elements.graphical.variables.HideCondition;
import com.miremex.objectmodel.elements.graphical.variables.IShadowable;
import com.miremex.objectmodel.elements.graphical.variables.LogicalOperator;
import com.miremex.objectmodel.elements.graphical.variables.LogicalTreeNode;
import com.miremex.objectmodel.elements.graphical.variables.LoopTypeEnum;
import com.miremex.objectmodel.elements.graphical.variables.ModificatorEnum;
import com.miremex.objectmodel.elements.graphical.variables.OMAuxVariable;
import com.miremex.objectmodel.elements.graphical.variables.OMCausalLoop;
import com.miremex.objectmodel.elements.graphical.variables.OMCollectionVariable;
import com.miremex.objectmodel.elements.graphical.variables.OMCustomExpression;
import com.miremex.objectmodel.elements.graphical.variables.OMDynamicVariable;
import com.miremex.objectmodel.elements.graphical.variables.OMHideCondition;
import com.miremex.objectmodel.elements.graphical.variables.OMLogicalTreeNode;
import com.miremex.objectmodel.elements.graphical.variables.OMParameter;
import com.miremex.objectmodel.elements.graphical.variables.OMParameterEditor;
import com.miremex.objectmodel.elements.graphical.variables.OMPlainVariable;
import com.miremex.objectmodel.elements.graphical.variables.OMPredefParamValue;
import com.miremex.objectmodel.elements.graphical.variables.OMShadow;
import com.miremex.objectmodel.elements.graphical.variables.OMStockVariable;
import com.miremex.objectmodel.elements.graphical.variables.OMVariable;
import com.miremex.objectmodel.elements.graphical.variables.OperationEnum;
import com.miremex.objectmodel.elements.graphical.variables.Parameter;
import com.miremex.objectmodel.elements.graphical.variables.ParameterEditor;
import com.miremex.objectmodel.elements.graphical.variables.PlainVariable;
import com.miremex.objectmodel.elements.graphical.variables.PredefParamValue;
import com.miremex.objectmodel.elements.graphical.variables.Shadow;
import com.miremex.objectmodel.elements.graphical.variables.StockVariable;
import com.miremex.objectmodel.elements.options.OMOption;
import com.miremex.objectmodel.elements.options.OMOptionsList;
import com.miremex.objectmodel.elements.references.DimensionItemReference;
import com.miremex.objectmodel.elements.references.DimensionReference;
import com.miremex.objectmodel.elements.references.IReference;
import com.miremex.objectmodel.elements.references.OMClassReference;
import com.miremex.objectmodel.elements.references.OMDimensionItemReference;
import com.miremex.objectmodel.elements.references.OMDimensionReference;
import com.miremex.objectmodel.elements.references.OMItemReference;
import com.miremex.objectmodel.elements.references.OMPackageReference;
import com.miremex.objectmodel.elements.references.OMResourceReference;
import com.miremex.objectmodel.elements.references.PackageReference;
import com.miremex.objectmodel.elements.references.ResourceReference;
import com.miremex.objectmodel.elements.references.VariableReference;
import com.miremex.objectmodel.elements.resources.LibraryResource;
import com.miremex.objectmodel.elements.resources.OMResource;
import com.miremex.objectmodel.elements.resources.Resource;
import com.miremex.objectmodel.elements.units.IUnitEnum;
import com.miremex.objectmodel.elements.units.LengthUnits;
import com.miremex.objectmodel.elements.units.UnitType;
import com.miremex.objectmodel.elements.util.JavaClassTypeScanner;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.objectmodel.elements.util.ScheduleUtils;
import com.miremex.objectmodel.elements.util.StringUtilities;
import com.miremex.util.ExceptionUtil;
import com.miremex.util.Logger;
import com.miremex.util.MultiListIterator;
import java.io.IOException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.ProviderNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import org.javatuples.Pair;
import org.jdom2.Attribute;
import org.jdom2.DataConversionException;
import org.jdom2.Element;

/**
 * Parsing helper
 */
/**
 * Builds model objects from the JDOM elements of a saved model file. Child elements that are
 * absent leave the target's current value unchanged unless a default is set explicitly.
 */
/**
 * 
 * Class for elements deserialization.
 * 
 */
/**
 * Builds object-model elements from serialized XML elements. Each element names its kind in a
 * "Class" attribute, which ClassTag.parse maps to a switch case. Most kinds keep their settings
 * under a "Properties" child.
 */
/**
 * Builds object-model elements from JDOM elements. A child element that is absent leaves the
 * object's own default in place, and most parse errors for a single property are reported without
 * aborting the rest of the element.
 */
/**
 * Builds object-model markup elements from JDOM XML. Every property child is optional: when it is
 * absent, the new element keeps its constructor default. Malformed text is not skipped; it throws
 * from Enum.valueOf, Integer or Double parsing.
 */
/**
 * Builds object-model markup and shape elements from JDOM XML. Each reader creates the concrete
 * element and copies only the child values that are present, so any missing child leaves that
 * property at its default. Enum children must name a constant exactly, or valueOf throws
 * IllegalArgumentException. Numeric children that fail to parse throw NumberFormatException,
 * except where a catch is shown.
 */
/**
 * Turns XML nodes into object-model elements. Most fields follow one rule: an absent child keeps
 * the element's default, and a present child is parsed strictly.
 */
/**
 * Builds object-model elements from JDOM elements. Throughout, a missing child or attribute leaves
 * the target's current value unchanged. Number, float and enum parse errors propagate to the
 * caller, except in readFont and readLink, which catch NumberFormatException.
 */
/**
 * Reads object-model elements from JDOM elements. Optional children that are missing usually leave
 * the current value unchanged. Parse failures are handled per method: some are logged and skipped,
 * some return null, and some propagate.
 */
/**
 * Builds object-model elements from JDOM elements. Every child value is optional. An absent child
 * leaves the element's own value, while malformed numbers or enum names throw from the parsing
 * call.
 */
@SuppressWarnings("unused")
class ModelElementLoader implements ILoadingResult {
	/**
	 * Properties
	 */
	/**
	 * A product which was used to create the read model
	 */
    /**
     * Product. Equal to {@link Product#Personal} by default
     */
    /**
     * A new loader starts as the Personal edition and counts as consistent until markInconsistent
     * is called.
     */
    private Product product = Product.Personal;
    /**
     * Enabled. Equal <code>true</code> by default
     */
    private boolean enabled = true;

    public Product getEdition() {
        return product;
    }

    public void setEdition(Product product) {
        this.product = product;
    }

    /**
     * Consumer of model elements together with their source nodes
     */
    private BiConsumer<OMAbstractModelElement, Element> elementConsumer;

    /**
     * Only this flag decides isConsistentWithEdition. The edition value plays no part in that
     * check.
     */
    protected void markConsistent() {
        this.enabled = true;
    }

    protected void markInconsistent() {
        this.enabled = false;
    }

    @Override
    public boolean isConsistentWithEdition() {
        return enabled;
    }

    private static final Map<String, String> aliases;
    static {
        Map<String, String> aliasMap = new HashMap<>();
        // Maps old class names to the current ones
        aliasMap.put("ActiveObject", "Agent");
        aliasMap.put("Environment", "Agent");
        aliases = Collections.unmodifiableMap(aliasMap);
    }

    /**
     * A name with no alias comes back unchanged. This includes null, because a HashMap lookup of
     * null finds nothing here.
     */
    private String resolveAlias(String className) {
        String aliased = aliases.get(className);
        if (aliased != null) {
            return aliased;
        } else {
            return className;
        }
    }

    public OMActiveObjectClass loadActiveObjectClass(Element root,
                    String fullName,
                    Map<Long, OMFolder> depIdToFolder,
                    Map<Long, OMOptionsList> depIdToOptionsList,
                    Map<Long, OMOption> depIdToOption,
                    String masterModelVersion) {
        // Convenience form of readActiveObjectClass that passes null for the argument before the
        // master model version.
        return readActiveObjectClass(root, fullName, depIdToFolder, depIdToOptionsList, depIdToOption, null, masterModelVersion);
    }

	/**
	 * Maps exact custom format strings to presets, and is consulted before the heuristics in
	 * parseLabelFormat.
	 */
    final private Map<String, LabelFormatEnum> labelFormats;
    {
        Map<String, LabelFormatEnum> labelFormats = new HashMap<>();
        labelFormats.put("yyyy", LabelFormatEnum.yyyy);
        labelFormats.put("dd.MM", LabelFormatEnum.dd_MM);
        labelFormats.put("HH:mm", LabelFormatEnum.HH_mm);
        labelFormats.put("MM", LabelFormatEnum.MM);
        labelFormats.put("dd.MMM", LabelFormatEnum.dd_MMM);
        labelFormats.put("MM.dd", LabelFormatEnum.MM_dd);
        labelFormats.put("dd.MM.yyyy", LabelFormatEnum.dd_MM_yyyy);
        labelFormats.put("dd.MM HH:mm", LabelFormatEnum.dd_MM_HH_mm);
        labelFormats.put("dd.MM.yy", LabelFormatEnum.dd_MM_yy);
        labelFormats.put("dd.MM.yyyy HH:mm", LabelFormatEnum.dd_MM_yyyy_HH_mm);
        labelFormats.put("dd.MM HH", LabelFormatEnum.dd_MM_HH);
        labelFormats.put("MM.yyyy", LabelFormatEnum.MM_yyyy);
        labelFormats.put("w", LabelFormatEnum.w);
        labelFormats.put("HH:mm dd.MM.yyyy", LabelFormatEnum.HH_mm_dd_MM_yyyy);
        labelFormats.put("HH:mm:ss", LabelFormatEnum.HH_mm_ss);
        this.labelFormats = Collections.unmodifiableMap(labelFormats);
    }

    private final Map<String, String> codeValues;
    {
        Map<String, String> codeValues = new HashMap<>();
        for (String simpleJava : CollectionVariable.BASE_JAVA_COLLECTIONS_SIMPLE) {
            codeValues.put("java.util." + simpleJava, simpleJava);
        }
        this.codeValues = Collections.unmodifiableMap(codeValues);
    }

    <T extends ICodeValue> T loadCodeValue(Element e) {
        if (e == null) { return null; }
        final String typeIdStr = e.getAttributeValue("Class");
        final ClassTag typeId = ClassTag.parse(typeIdStr);
        switch (typeId) {
            case CodeValue: {
                @SuppressWarnings("unchecked")
                final T value = (T) new CodeValue(e.getChildText("Code"));
                return value;
            }
            case CodeUnitValue: {
                final String code = e.getChildText("Code");
                final Element unitEl = e.getChild("Unit");
                final IUnitEnum unit = SerializationUtils.processUnit(unitEl);

                @SuppressWarnings("unchecked")
                final T value = (T) new CodeUnitValue(code, unit);
                return value;
            }
            case DatabaseQueryCodeValue: {
                @SuppressWarnings("unchecked")
                final T value = (T) loadDatabaseQueryCodeValue(e);
                return value;
            }
            case DatabaseQueryCodeUnitValue: {
                @SuppressWarnings("unchecked")
                final T value = (T) loadQueryCodeUnitValue(e);
                return value;
            }
            case DatabaseContextTableCodeValue: {
                @SuppressWarnings("unchecked")
                final T value = (T) loadContextTableCodeValue(e);
                return value;
            }
            case DatabaseContextTableColumnCodeValue: {
                @SuppressWarnings("unchecked")
                final T value = (T) loadContextTableColumnCodeValue(e);
                return value;
            }
            case DatabaseContextTableColumnCodeUnitValue: {
                @SuppressWarnings("unchecked")
                final T value = (T) loadContextTableColumnCodeUnitValue(e);
                return value;
            }
            case EntityCodeValue: {
                @SuppressWarnings("unchecked")
                final T value = (T) loadEntityCodeValue(e);
                return value;
            }
            default: {
                Logger.error("Unsupported code value type tag: %s", typeIdStr);
                return null;
            }
        }
    }

    private OMDatabaseQueryCodeValue loadDatabaseQueryCodeValue(Element e) {
        // Base fields come first, then the type and column reference that only this code value
        // kind has.
        OMDatabaseQueryCodeValue result = new DatabaseQueryCodeValue();
        loadTableQueryFields(e, result);
        final String type = e.getChildText("Type");
        if (type != null) {
            // The stored text must match a QueryType constant name exactly, or valueOf throws
            // IllegalArgumentException. When Type is absent, the query keeps its default type.
            result.setType(QueryType.valueOf(type));
        }
        final OMItemReference columnReference = SerializationUtils.processItemReference(e.getChild("ColumnReference"));
        if (columnReference != null) {
            result.setColumnReference(columnReference);
        }
        return result;
    }

    private void loadTableQueryFields(Element e, OMDatabaseTableQuery tq) {
        readElementIdentity(tq, e);

        // References that are absent or resolve to null leave the setter uncalled, so the object
        // keeps its defaults. The same pattern repeats in every loader below.
        final OMClassReference tableReference = SerializationUtils.processClassReference(e.getChild("TableReference"));
        if (tableReference != null) {
            tq.setTableReference(tableReference);
        }

        // Condition children are added in document order. A query with no Condition children gets
        // none, since the list is then empty.
        final List<Element> conditions = (List) e.getChildren("Condition");
        for (final Element c : conditions) {
            tq.addModelElement(loadQueryCondition(c));
        }
    }

    private void loadTableFunctionQueryFields(Element e, OMDatabaseTableFunctionQuery tfq) {
        // The shared table query fields (identity, table, conditions) are loaded first, and then
        // the column references specific to this query kind.
        loadTableQueryFields(e, tfq);

        final OMItemReference argumentReference = SerializationUtils.processItemReference(e.getChild("ArgumentColumnReference"));
        if (argumentReference != null) {
            tfq.setArgumentColumn(argumentReference);
        }
        final OMItemReference valueReference = SerializationUtils.processItemReference(e.getChild("ValueColumnReference"));
        if (valueReference != null) {
            tfq.setValueColumn(valueReference);
        }
    }

    private void loadCustomDistributionRangesFields(Element e, OMDatabaseCustomDistributionRangesQuery q) {
        loadTableQueryFields(e, q);

        final OMItemReference startColumnReference = SerializationUtils.processItemReference(e.getChild("StartColumnReference"));
        if (startColumnReference != null) {
            q.setStartColumn(startColumnReference);
        }
        final OMItemReference endColumnReference = SerializationUtils.processItemReference(e.getChild("EndColumnReference"));
        if (endColumnReference != null) {
            q.setEndColumn(endColumnReference);
        }
        final OMItemReference weightColumnReference = SerializationUtils.processItemReference(e.getChild("WeightColumnReference"));
        if (weightColumnReference != null) {
            q.setWeightColumn(weightColumnReference);
        }
    }

    private void loadCustomDistributionFrequencyFields(Element e, OMDatabaseCustomDistributionFrequencyQuery q) {
        loadTableQueryFields(e, q);

        final OMItemReference valueColumnReference = SerializationUtils.processItemReference(e.getChild("ValueColumnReference"));
        if (valueColumnReference != null) {
            q.setValueColumn(valueColumnReference);
        }
        final OMItemReference weightColumnReference = SerializationUtils.processItemReference(e.getChild("WeightColumnReference"));
        if (weightColumnReference != null) {
            q.setWeightColumn(weightColumnReference);
        }
    }

    private void loadCustomDistributionSampleFields(Element e, OMDatabaseCustomDistributionSampleQuery q) {
        loadTableQueryFields(e, q);

        final OMItemReference valueColumnReference = SerializationUtils.processItemReference(e.getChild("ValueColumnReference"));
        if (valueColumnReference != null) {
            q.setValueColumn(valueColumnReference);
        }
    }

    private void loadCustomDistributionOptionsFields(Element e, OMDatabaseCustomDistributionOptionsQuery q) {
        loadTableQueryFields(e, q);

        final OMItemReference optionColumnReference = SerializationUtils.processItemReference(e.getChild("OptionColumnReference"));
        if (optionColumnReference != null) {
            q.setOptionColumn(optionColumnReference);
        }
        final OMItemReference weightColumnReference = SerializationUtils.processItemReference(e.getChild("WeightColumnReference"));
        if (weightColumnReference != null) {
            q.setWeightColumn(weightColumnReference);
        }
    }

    private void loadScheduleIntervalFields(Element e, OMDatabaseScheduleIntervalQuery i) {
        loadTableQueryFields(e, i);

        final OMItemReference startColumnReference = SerializationUtils.processItemReference(e.getChild("StartColumnReference"));
        if (startColumnReference != null) {
            i.setStartColumn(startColumnReference);
        }
        final OMItemReference endColumnReference = SerializationUtils.processItemReference(e.getChild("EndColumnReference"));
        if (endColumnReference != null) {
            i.setEndColumn(endColumnReference);
        }
        final OMItemReference valueColumnReference = SerializationUtils.processItemReference(e.getChild("ValueColumnReference"));
        if (valueColumnReference != null) {
            i.setValueColumn(valueColumnReference);
        }
    }

    private OMDatabaseQueryCondition loadQueryCondition(Element e){
        OMDatabaseQueryCondition result = new DatabaseQueryCondition();
        readElementIdentity(result, e);

        final OMItemReference columnReference = SerializationUtils.processItemReference(e.getChild("ColumnReference"));
        if (columnReference != null) {
            result.setColumnReference(columnReference);
        }
        // The Value child must carry the CodeValue tag. Any other code value type loads but fails
        // this cast with a ClassCastException.
        final ICodeValue value = loadCodeValue(e.getChild("Value"));
        if (value != null) {
            result.setValue((CodeValue) value);
        }
        final String operator = e.getChildText("Operator");
        if (operator != null) {
            // Same rule as the query type: an exact constant name is required, and an absent
            // Operator leaves the default.
            result.setOperator(DatabaseQueryConditionOperator.valueOf(operator));
        }
        return result;
    }

    private DatabaseQueryCodeUnitValue<IUnitEnum> loadQueryCodeUnitValue(final Element e) {
        // The Value child is required. The nested loader reads children of the element it is
        // given, so a missing Value fails there instead of yielding an empty query.
        final OMDatabaseQueryCodeValue value = loadDatabaseQueryCodeValue(e.getChild("Value"));
        final IUnitEnum unit = SerializationUtils.processUnit(e.getChild("Unit"));
        return new DatabaseQueryCodeUnitValue<>(value, unit);
    }

    private OMDatabaseContextTableCodeValue loadContextTableCodeValue(Element e) {
        // A context table code value carries only the shared table query fields.
        DatabaseContextTableCodeValue result = new DatabaseContextTableCodeValue();
        loadTableQueryFields(e, result);
        return result;
    }

    private OMEntityCodeValue loadEntityCodeValue(final Element e) {
        final EntityEmbeddedObject entityEO = new EntityEmbeddedObject();
        try {
            loadEmbeddedObject(e.getChild("EntityEmbeddedObject"), entityEO, new HashMap<>(), false);
        } catch (SerializationException ex) { }
        final String isAgent = e.getChildText("IsAgentEntity");
        // IsAgentEntity defaults to true when the child is absent. When present, only "true" in
        // any letter case gives true, and every other text gives false.
        boolean isAgentEntity = true;
        if (isAgent != null) {
            isAgentEntity = Boolean.parseBoolean(isAgent);
        }
        return new EntityCodeValue(entityEO, isAgentEntity);
    }

    private OMDatabaseContextTableColumnCodeValue loadContextTableColumnCodeValue(final Element e) {
        // Only the column reference is read. This value has no identity or table fields.
        final OMDatabaseContextTableColumnCodeValue result = new DatabaseContextTableColumnCodeValue();
        final OMItemReference cr = SerializationUtils.processItemReference(e.getChild("ColumnReference"));
        if (cr != null) {
            result.setColumnReference(cr);
        }
        return result;
    }

    private DatabaseContextTableColumnCodeUnitValue<IUnitEnum> loadContextTableColumnCodeUnitValue(final Element e) {
        // The Value child is required here too, because the column loader reads the
        // ColumnReference child of the element it is given.
        final OMDatabaseContextTableColumnCodeValue value = loadContextTableColumnCodeValue(e.getChild("Value"));
        final IUnitEnum unit = SerializationUtils.processUnit(e.getChild("Unit"));
        return new DatabaseContextTableColumnCodeUnitValue<>(value, unit);
    }

    /**
     * The access name is matched against each constant's toString, ignoring letter case. Null or
     * an unmatched name gives defaultAccess instead of failing.
     */
    @Deprecated
    public AccessTypeEnum parseAccessType(String access) {
        for (AccessTypeEnum accessType : AccessTypeEnum.values()) {
            if (accessType.toString().equalsIgnoreCase(access)){
                return accessType;
            }
        }
        return AccessTypeEnum.defaultAccess;
    }

	/**
	 * Builds an Omniverse connector. A missing UsdConnectionMode falls back to LIVE_SESSION. An
	 * unknown mode name makes valueOf throw, and a non-numeric UsdConnectorPort makes parseInt
	 * throw, so either aborts the load.
	 */
	protected OMOmniverseConnector readOmniverseConnector(Element elem) {
		OMOmniverseConnector res = OM8.newAME(OMOmniverseConnector.class);
		readGraphicalElement(res, elem);
		String s;
		s = elem.getChildText("UsdConnectionMode");
		if (s != null){
			res.setConnectionMode(OmniverseConnectionMode.valueOf(s));
		}else{
			res.setConnectionMode(OmniverseConnectionMode.LIVE_SESSION);
		}
		s = elem.getChildText("UsdScenePath");
		if (s != null){
			res.setScenePath(s);
		}
		s = elem.getChildText("Password");
		if (s != null) res.setPassword(s);
		s = elem.getChildText("UsdOpenScene");
		// Boolean.parseBoolean yields true only for "true" in any letter case; any other text,
		// such as "1" or "yes", reads as false.
		if (s != null) res.setOpenScene(Boolean.parseBoolean(s));
		s = elem.getChildText("UsdStartConnector");
		if (s != null) res.setStartConnector(Boolean.parseBoolean(s));
		s = elem.getChildText("UsdUseGeneratedObjects");
		if (s != null) res.setUseGeneratedObjects(Boolean.parseBoolean(s));
		s = elem.getChildText("UsdConnectorPort");
		if (s != null) res.setConnectorPort(Integer.parseInt(s));
		readConnectorCodes(res, elem);
		s = elem.getChildText("UsdMirrorBasis");
		if (s != null) res.setMirrorBasis(Boolean.parseBoolean(s));
		return res;
	}

	/**
	 * Each offset, rotation and scale is kept as code text, not as a number. A missing child keeps
	 * the connector's previous expression.
	 */
	private void readConnectorCodes(OMOmniverseConnector connector, Element elem) {
		String s = elem.getChildText("DxCode");
		if (s != null) connector.setDX(s);
		s = elem.getChildText("DyCode");
		if (s != null) connector.setDY(s);
		s = elem.getChildText("DzCode");
		if (s != null) connector.setDZ(s);
		s = elem.getChildText("RotationXCode");
		if (s != null) connector.setRotationX(s);
		s = elem.getChildText("RotationYCode");
		if (s != null) connector.setRotationY(s);
		s = elem.getChildText("RotationZCode");
		if (s != null) connector.setRotationZ(s);
		s = elem.getChildText("ScaleXCode");
		if (s != null) connector.setScaleX(s);
		s = elem.getChildText("ScaleYCode");
		if (s != null) connector.setScaleY(s);
		s = elem.getChildText("ScaleZCode");
		if (s != null) connector.setScaleZ(s);
	}
	private OMRouteProvider readRouteProvider(Element elem, OMActiveObjectClass parent){
		OMRouteProvider r = OM8.newAME(OMRouteProvider.class);
		readModelElement(r,elem);
		loadRouteProviderProperties(elem,r.getRouteProviderProperties());
		return r;
	}
	/**
	 * Builds one agent class from its XML. The order of the steps matters: later steps look up
	 * elements that earlier steps have collected in allElements and modelElements.
	 */
	public OMActiveObjectClass readActiveObjectClass(Element elem, String fileName, Map<Long, OMFolder> folders, Map<Long, OMOptionsList> optionsLists, Map<Long, OMOption> options, OMModel model, String filePath) {
		ActiveObjectClass result = new ActiveObjectClass();
		
		readContainerElement(result, elem);
		readFolder(result, folders, elem);
		
		String data;
		data = elem.getChildText("ForceAnimationInSpace");
		if (data != null)		result.setForceAnimationInSpace( Boolean.parseBoolean(data));
		data = elem.getChildText("SamplesToKeep");
		if (data != null) 		result.setSamplesToKeep(Long.parseLong(data));
		data = elem.getChildText("LimitNumberOfArrayElements");
		if (data != null) 		result.setLimitNumberOfArrayElements(Boolean.parseBoolean(data));
		data = elem.getChildText("ElementsLimitValue");
		if (data != null) 		result.setElementsLimitValue(Integer.parseInt(data));
		data = elem.getChildText("FlowchartBlock");
		if (data != null) 		result.setFlowchartBlock(Boolean.parseBoolean(data));
		SerializationUtils.parseBoolean(elem, "Logging", result::setLogging);
		data = elem.getChildText("FlowchartBlock");
		if (data != null) 		result.setFlowchartBlock(Boolean.parseBoolean(data));
		data = elem.getChildText("FlowChartsUsage");
		if (data != null)		result.setFlowChartsUsage(FlowChartsUsage.valueOf(data));
		Element childElem = null;
		childElem = elem.getChild("SceneGridColor");
		if (childElem != null)  result.setSceneGridColor(parseInteger(childElem));
		childElem = elem.getChild("SceneBackgroundColor");
		if (childElem != null)  result.setSceneBackgroundColor(parseInteger(childElem));
		data = elem.getChildText("SceneSkybox");
		// Both an empty value and the literal text "null" leave the skybox unset; any other text
		// must name a SkyboxEnum constant.
		if (!StringUtilities.isEmpty(data) && !"null".equals(data)) result.setSceneSkybox(SkyboxEnum.valueOf(data));
		childElem = elem.getChild("EnvironmentResourceRef");
		if (childElem != null)  result.getSkyboxProperties().setResourceReference(buildResourceReference(childElem));
		data = elem.getChildText("EnvironmentRotationX");
		if (data != null)		result.getSkyboxProperties().setRotationX(Float.parseFloat(data));
		data = elem.getChildText("EnvironmentRotationY");
		if (data != null)		result.getSkyboxProperties().setRotationY(Float.parseFloat(data));
		data = elem.getChildText("EnvironmentRotationZ");
		if (data != null)		result.getSkyboxProperties().setRotationZ(Float.parseFloat(data));
				
		data = elem.getChildText("Extends");
		if(null != data)        result.setExtendsText(data);
		childElem = elem.getChild("ExtendsReference");
		if(null != childElem)   result.setExtendsReference(SerializationUtils.processClassReference(childElem));
		childElem = elem.getChild("Parameters");
		if(null != childElem) {
			List<Element> children = childElem.getChildren("Parameter");
			List<ParamNameValue> paramNameValues = new ArrayList<>(children.size());
			for(Element paramElem : children) {
				String name = paramElem.getChildText("Name");
				ICodeValue value = loadCodeValue(paramElem.getChild("Value"));
				paramNameValues.add(new ParamNameValue(name, value, null));
			}
			result.setParamNameValues(paramNameValues);
		}
		data = elem.getChildText("Implements");
		// Text made only of whitespace is ignored, so the class keeps its existing value.
		if(null != data && data.trim().length()>0) result.setImplementsText(data);
		data = elem.getChildText("StartupCode");
		if(null != data && data.trim().length()>0) result.setStartupCode(data);
		childElem = elem.getChild("AgentProperties");
		if(null != childElem) {
			// StartupCode is read above, so the rotation can be put in front of it. For example,
			// RotationCode "PI/2" with startup "init();" gives "setRotation(PI/2);\ninit();".
			data = childElem.getChildText("RotationCode");
			if(null != data) {
				// the rotation is applied as the first statement of the startup code
				String rotCode = "setRotation("+data+");";
				String startupCode = result.getStartupCode();
				if(null == startupCode || "".equals(startupCode)) {
					result.setStartupCode(rotCode);
				} else {
					result.setStartupCode(rotCode + "\n" + startupCode);
				}
			}
		}
		data = elem.getChildText("DestroyCode");
		if(null != data && data.trim().length()>0) result.setDestroyCode(data);

		data = elem.getChildText("MakeDefaultViewArea");
		// An absent value sets false explicitly instead of keeping the class default.
		result.setMakeDefaultViewArea(null != data ? Boolean.parseBoolean(data) : false);          
		data = elem.getChildText("Generic");
		if(null != data) result.setGeneric(Boolean.parseBoolean(data));
		loadGenericParameters(elem, result);
				
		childElem = elem.getChild("AgentProperties");
		if(childElem != null) {
			loadAgentProperties(result.getAgentProperties(), childElem);
			loadDimensionProperties(result.getDimensionProperties(), childElem);
		}
		childElem = elem.getChild("EnvironmentProperties");
		if(childElem != null) {
			loadEnvironmentProperties(model, result.getEnvironmentProperties(), childElem);
			loadAgentLinkAnimationProperties(result.getAgentLinkAnimationProperties(), childElem);
		}
		Element datasetsElem = elem.getChild("DatasetsCreationProperties");
		if(datasetsElem != null) {
			loadActiveObjectClassSettings(model, result, datasetsElem);
		}
		childElem = elem.getChild("ScaleRuler");
		if(null != childElem) {
			result.addModelElement(loadScale(childElem));
		}
		// allElements receives every loaded element in load order. modelElements only indexes
		// variables, shadows and ports by id, for connector lookup.
		List<OMAbstractModelElement> allElements = new ArrayList<>();
		Map<Long, IConnectable> modelElements = new HashMap<>();
		childElem = elem.getChild("Variables");
		if(null != childElem) {
			List<Element> children = childElem.getChildren("Variable");
			Map<Long, OMParameter> parameters = new HashMap<>();
			List<Pair<OMHideCondition, Long>> hideConditionParams = new ArrayList<>();
			for(Element curElement : children) {
				OMVariable var = loadVariable(curElement, hideConditionParams, allElements);
				if(null != var) {
					// Shadows are indexed and listed so that later lookups over allElements can
					// find them. They are skipped when elements are added to the class below.
					if(var instanceof IShadowable) {
						for(OMShadow shadow : ((IShadowable) var).getShadows()) {
							modelElements.put(shadow.getId(), shadow);
							allElements.add(shadow);
						}
					}
					modelElements.put(var.getId(), var);
					allElements.add(var);
					if(var instanceof OMParameter) {
						parameters.put(var.getId(),(OMParameter)var);
					}
				}
			}
			// Hide conditions are bound only after all variables are read, because a condition may
			// name a parameter that appears later in the list. A condition whose parameter id is
			// unknown is removed from its editor; the cast requires that editor to be a
			// ParameterEditor.
			for(Pair<OMHideCondition, Long> pair : hideConditionParams) {
				OMParameter param = parameters.get(pair.getValue1());
				if (param != null) {
					pair.getValue0().setParameter(param);
				} else {
					((ParameterEditor)pair.getValue0().getParent()).removeHideCondition(pair.getValue0());
				}
			}
		}
		childElem = elem.getChild("CausalLoops");
		if(null != childElem) {
			for(Element curElement : childElem.getChildren("CausalLoop")) {
				OMCausalLoop loop = loadCausalLoop(curElement);
				if(null != loop) allElements.add(loop);
			}
		}
		Element agentLinksElem = elem.getChild("AgentLinks");
		Long idOfLinkStartingToConnections = null;
		// A non-numeric ConnectionsId makes parseLong throw. If it is absent, no agent link is
		// assigned.
		Element xmlElementWithConnectionsId = elem.getChild("ConnectionsId");
		if (xmlElementWithConnectionsId != null) {
			idOfLinkStartingToConnections = Long.parseLong(xmlElementWithConnectionsId.getText());
		}
		if(null != agentLinksElem) {
			for(Element curElement: agentLinksElem.getChildren("AgentLink")) {
				OMAgentLink link = loadAgentLink(curElement, result, filePath);
				if(null != link) {
					allElements.add(link);
					// Compared as primitive long values. If several links share the id, the last
					// one read is the one kept.
					if (idOfLinkStartingToConnections != null && link.getId() == idOfLinkStartingToConnections.longValue()) {
						result.setAgentLink(link);
					}
				}
			}
		}
		Element containersLinksElem = elem.getChild("ContainerLinks");
		if(null != containersLinksElem) {
			for(Element curElement : containersLinksElem.getChildren("ContainerLink")) {
				OMContainerLink link = new ContainerLink();
				readContainerElement(link, curElement);
				Element xmlAoc = curElement.getChild("ActiveObjectClass");
				if (xmlAoc != null) {
					link.setAocReference(SerializationUtils.processClassReference(xmlAoc));
				}
				if(null!=link) allElements.add(link);
			}
		}
		childElem = elem.getChild("Ports");
		if(null != childElem) {
			for(Element portElem : childElem.getChildren("Port")) {
				OMPort port = loadPort(portElem);
				if(null != port) {
					modelElements.put(port.getId(),port);
					allElements.add(port);
				}
			}
		}
		Map<Long, OMEmbeddedObjectPresentation> folderByMappedId = new HashMap<>();
		Map<OMWindow3D, String> window3DCamera = new HashMap<>();
		List<Pair<Element, OMAbstractModelElement>> trafficLights = new ArrayList<>();
		loadShapesAndControls(elem, allElements, folderByMappedId, window3DCamera, fileName, trafficLights, model);
		// Cameras are looked up by name only after shapes and controls are loaded, since the camera
		// may be anywhere in allElements, also inside groups and levels. A null name leaves it unset.
		for(OMWindow3D window3D : window3DCamera.keySet()) {
			String cameraId = window3DCamera.get(window3D);
			if(null != cameraId) window3D.setCamera(findCamera3D(allElements, cameraId));
		}
		loadViewAreas(elem, allElements);
		Element dependenciesElem = elem.getChild("Dependences");
		if (null != dependenciesElem) {
			for (Element curElement : dependenciesElem.getChildren("Link")) {
				// Dependency links are resolved against allElements, so they must be read after
				// variables, shapes and controls.
				OMAbstractGraphicalElement link = readLink(curElement, allElements);
				if (null != link) allElements.add(link);
			}
		}
		// Keyed by the source XML element, so that the resolve step can reread it once every
		// element is in the class.
		Map<Element, OMAbstractActionElement> actionChartElementByElement = new HashMap<>();
		childElem = elem.getChild("ActionChartElements");
		if(null != childElem) {
			for(Element curElement : childElem.getChildren("ActionChartElement")) {
				OMAbstractActionElement actionElem = loadActionElement(curElement);
				if(null != actionElem) {
					allElements.add(actionElem);
					actionChartElementByElement.put(curElement, actionElem);
				}
			}
		}

		Map<Element, OMAbstractStateChartElement> statechartElements  = new HashMap<>();
		childElem = elem.getChild("StatechartElements");
		if(null != childElem) {
			for(Element linkElem : childElem.getChildren("StatechartElement")) {
				OMAbstractStateChartElement link = loadStateChartElement(model, linkElem);
				if(null != link) {
					allElements.add(link);
					statechartElements.put(linkElem, link);
				}
			}
		}
		childElem = elem.getChild("Events");
		if(null != childElem) {
			for(Element curElement : childElem.getChildren("Event")) allElements.add(loadEvent(model, curElement));
		}
		childElem = elem.getChild("DynamicEvents");
		if(null != childElem) {
			for(Element curElement : childElem.getChildren("DynamicEventClass")) allElements.add(loadDynamicEvent(curElement));
		}
		childElem = elem.getChild("Functions");
		if(null != childElem) {
			for(Element curElement : childElem.getChildren("Function")) allElements.add(loadFunction(curElement));
		}
		childElem = elem.getChild("TableFunctions");
		if(null != childElem) {
			for(Element curElement : childElem.getChildren("TableFunction")) allElements.add(loadTableFunction(curElement));
		}
		childElem = elem.getChild("CustomDistributions");
		if(null != childElem) {
			for(Element curElement : childElem.getChildren("CustomDistribution")) allElements.add(loadCustomDistribution(curElement, optionsLists, options));
		}
		childElem = elem.getChild("Schedules");
		if(null != childElem) {
			for(Element curElement : childElem.getChildren("Schedule")) allElements.add(loadSchedule(curElement));
		}
		loadConnectivity(model, elem, allElements);
		loadAnalysisData(model, elem, allElements);
		readOutputs(model, elem, allElements);
		
		// Embedded objects are indexed by id before connectors are read, because loadConnector
		// looks up connector ends in this map and in modelElements.
		Map<Long, OMEmbeddedObject> objectByMappedId = new HashMap<>();
		childElem = elem.getChild("EmbeddedObjects");
		if(null != childElem) {
			for(Element curElement : childElem.getChildren("EmbeddedObject")) {
				OMEmbeddedObject embObject = new EmbeddedObject();
				// Receives folderByMappedId; whatever remains in it after loading is handled as
				// lost presentations below.
				loadEmbeddedObject(curElement, embObject, folderByMappedId, true);
				objectByMappedId.put(embObject.getId(), embObject);
				allElements.add(embObject);
			}
		}
		childElem = elem.getChild("Connectors");
		if(null != childElem) {
			for(Element curElement : childElem.getChildren("Connector")) {
				OMConnector connector = loadConnector(curElement, modelElements, objectByMappedId, result, filePath);
				if(null != connector) allElements.add(connector);
			}
		}

		childElem = elem.getChild("RouteProviders");
		if(null!=childElem){
			for(Element curElement : childElem.getChildren("RouteProvider")) {
				allElements.add(readRouteProvider(curElement, result));
			}
		}

		// TrafficLight elements are direct children of the class element, with no wrapper list.
		// Their pairs are added to those filled by loadShapesAndControls.
		for (Element lightElem : elem.getChildren("TrafficLight")) {
			OMTrafficLight light = readTrafficLight(lightElem);
			allElements.add(light);
			trafficLights.add(new Pair<>(lightElem, light));
		}

		// The resolve steps run only after every element has been added to the class, and they are
		// skipped entirely when nothing was loaded.
		if(!allElements.isEmpty()) {
			for(OMAbstractModelElement curElement : allElements) if(!(curElement instanceof OMShadow)) result.addModelElement(curElement);

			linkElements(elem, result, trafficLights);
			linkStateChartElements(result, statechartElements);
			linkActionElements(result, actionChartElementByElement);
		}
		// Folders still left in folderByMappedId are treated as lost embedded-object
		// presentations. Matching elements in the animation layer are removed from their parent
		// container.
		if (!folderByMappedId.isEmpty()) {
			Logger.warning("Model contains some lost EO presentations. Fixing this problem by removing them");
			List<OMAbstractModelElement> wrongElements = new ArrayList<>();
			collectEmbeddedObjects(result.getAnimationLayerElements(), new HashSet<>(folderByMappedId.values()), wrongElements);
			for (OMAbstractModelElement wEl : wrongElements) {
				// An element whose parent is not an IContainer is logged by nobody and left in
				// place.
				if (wEl.getParent() instanceof IContainer parent) {
					Logger.warning("Removing " + wEl.getName());
					parent.removeModelElement(wEl);
				}
			}
		}

		// USD properties are read last, after all elements are in place.
		readUsdProperties(result, elem);


		return result;
	}
	/**
	 * Reads the class's outputs. Child elements not named Output are skipped.
	 */
	private void readOutputs(OMModel model, Element elem, List<OMAbstractModelElement> allElements)
	{
		Element childElem = elem.getChild("Outputs");
		if (null != childElem)
		{
			for (Element curElement : childElem.getChildren())
			{
				if (curElement.getName().equals("Output"))
				{
					OMOutput output = new Output();
					readModelElement(output, curElement);
					String s;
					s = curElement.getChildText("Type");
					if (null != s)
					{
						// The type text passes through resolveAlias before it is stored.
						output.setType(resolveAlias(s));
					}
					s = curElement.getChildText("UnitType");
					if (null != s)
					{
						output.setUnitType(UnitType.valueOf(s));
					}
					IUnitEnum unitEnum = SerializationUtils.processUnit(curElement.getChild("UnitOfValue"));
					if (unitEnum!=null) output.setUnitOfValue(unitEnum);
					ICodeValue value = loadCodeValue(curElement.getChild("Value"));
					if (null != value)
					{
						output.setValue(value);
					}
					// ComputationMoment is required: if it is absent, valueOf receives null and
					// throws NullPointerException.
					output.setComputationMoment(ComputationMomentEnum.valueOf(curElement.getChildText("ComputationMoment")));
					// The loaded value must be an ICodeUnitValue or null, or the cast throws
					// ClassCastException.
					output.setComputationTimeCode((ICodeUnitValue)loadCodeValue(curElement.getChild("ComputationTimeCode")));
					s = curElement.getChildText("ComputationDate");
					if (null != s)
					{
						// The date is stored as milliseconds since the Unix epoch, so "0" gives
						// 1970-01-01T00:00:00Z.
						output.setComputationDate(new Date(Long.parseLong(s)));
					}

					allElements.add(output);
				}
			}
		}
	}

	/**
	 * Load generic parameters configuration
	 *
	 * @param aoc the XML element holding the generic parameters
	 * @param omaoc the active object class to be configured
	 */
	private void loadGenericParameters(Element aoc, OMActiveObjectClass omaoc) {
		// The class's generic parameter list is always replaced; no GenericParameter children
		// leaves an empty list.
		List<OMGenericParameter> genericParameters = new ArrayList<OMGenericParameter>();
		for (Element par : aoc.getChildren("GenericParameter")) {
			OMGenericParameter omgp = new GenericParameter();
			readModelElement(omgp, par);
			CodeValue val = loadCodeValue(par.getChild("GenericParameterValue"));

			if (val != null)
				omgp.setValue(val);

			String sLabel = par.getChildText("GenericParameterLabel");
			if (sLabel != null)
				omgp.setLabel(sLabel);

			omgp.setTypeInReference(SerializationUtils.processItemReference(par.getChild("GenericParameterTypeIn")));

			List<OMItemReference> l = new ArrayList<OMItemReference>();
			// Type-out references are added exactly as returned, without the null filtering used
			// for statechart references.
			for (Element e:par.getChildren("GenericParameterTypeOut")) {
				OMItemReference omrr = SerializationUtils.processItemReference(e);
				l.add(omrr);
			}
			omgp.setTypeOutReferences(l);
			genericParameters.add(omgp);
		}
		omaoc.setGenericParameters(genericParameters);
	}

	/**
	 * Each optional child is applied only when present, so absent ones keep the AgentLink
	 * defaults. Numeric and enum texts are not guarded, and malformed values throw.
	 */
	private OMAgentLink loadAgentLink(Element agentLink, OMActiveObjectClass oaoc, String path) {
		OMAgentLink ma = new AgentLink();
		readGraphicalElement(ma, agentLink);
		loadAgentLinkType(ma, agentLink);

		String s = agentLink.getChildText("OnReceive");

		if (s != null)
			ma.setOnReceive(s);

		s = agentLink.getChildText("HandleReceiveInConnections");

		if (s != null)
			ma.setHandleReceiveInConnections(Boolean.parseBoolean(s));

		loadStatechartRefs(agentLink, ma);

		Element elem = agentLink.getChild("MessageType");

		if (elem != null)
			ma.setMessageType(elem.getText());

		loadAgentLinkAnimationProperties(ma.getAnimationProperties(), agentLink);

		return ma;
	}

	/**
	 * The line of an agent link, or of the links of an agent class when read from its
	 * EnvironmentProperties.
	 */
	private void loadAgentLinkAnimationProperties(OMAgentLinkAnimationProperties props, Element parent) {
		String s = parent.getChildText("DrawLine");

		if (s != null)
			props.setDrawLine(Boolean.parseBoolean(s));

		s = parent.getChildText("LineWidth");

		if (s != null)
			props.setLineWidth(Double.parseDouble(s));

		s = parent.getChildText("LineColor");

		if (s != null)
			props.setLineColor(Integer.parseInt(s));

		s = parent.getChildText("LineStyle");

		if (s != null)
			props.setLineStyle(EnumLineStyle.valueOf(s));

		s = parent.getChildText("LineZOrder");

		if (s != null)
			props.setLineZOrder(LineZOrderEnum.valueOf(s));

		s = parent.getChildText("LineArrow");

		if (s != null)
			props.setLineArrow(LineArrowEnum.valueOf(s));

		s = parent.getChildText("LineArrowPosition");

		if (s != null)
			props.setLineArrowPosition(LineArrowPositionEnum.valueOf(s));
	}

	/**
	 * References that resolve to null are dropped. The link's previous list is replaced even when
	 * no StatechartReference child exists.
	 */
	private void loadStatechartRefs(Element agentLink, OMAgentLink ma) {
		List<Element> statechartRefs = agentLink.getChildren("StatechartReference");
		List<OMItemReference> ref = new ArrayList<>();
		for (Element sRef : statechartRefs) {
			OMItemReference refEl = SerializationUtils.processItemReference(sRef);
			if (refEl != null)
			    ref.add(refEl);
		}
		ma.setStatechartRefs(ref);
	}

	/**
	 * Maps the three legacy link type names onto current enum values. Any other non-null text must
	 * match an AgentLinkTypeEnum name exactly, or valueOf throws IllegalArgumentException.
	 */
	private void loadAgentLinkType(OMAgentLink ma, Element agentLink) {
		boolean bDefaultBidiRectional = false;
		boolean bOldType = false;

		String s = agentLink.getChildText("AgentLinkType");

		if (s != null)
		{
			// older link type names are mapped onto the current enum values
			String[] sOldTypes = {
									"single",
									"collectionUnidirectional",
									"collectionBiderectional"};
			
			bOldType = Arrays.asList(sOldTypes).contains(s);
			
			if (bOldType)
			{
				if (s.equals(sOldTypes[0]))
					s = AgentLinkTypeEnum.SINGLE_LINK.toString();
				else if (s.equals(sOldTypes[1]))
				{
					s = AgentLinkTypeEnum.COLLECTION_OF_LINKS.toString();
					bDefaultBidiRectional = false;
				}
				else if (s.equals(sOldTypes[2]))
				{
					s = AgentLinkTypeEnum.COLLECTION_OF_LINKS.toString();
					bDefaultBidiRectional = true;
				}
			}			

			ma.setType(AgentLinkTypeEnum.valueOf(s));
		}
		
		// An explicit AgentLinkBidirectional value always wins. The legacy default is applied only
		// when the type was a legacy name and this child is absent; text other than "true"
		// (ignoring case) gives false.
		s = agentLink.getChildText("AgentLinkBidirectional");

		if (s != null)
			ma.setBidirectional(Boolean.valueOf(s));
		else if (bOldType)
		{
			ma.setBidirectional(bDefaultBidiRectional);
		}
	}

	/**
	 * Loads environment properties from the child elements of the given element
	 *
	 * @param model	Parent model
	 * @param props Target properties
	 * @param parent XML element
	 *
	 */
	private void loadEnvironmentProperties(OMModel model, OMEnvironmentProperties props, Element parent) {

		CodeValue val = null;
		String childText = parent.getChildText("EnableSteps");
		if (childText != null)
			props.setEnableSteps(Boolean.parseBoolean(childText));

		readCodeTag(parent, "StepDurationCode", props::setStepDurationCode);

		if ((childText = parent.getChildText("BeforeStepCode")) != null)
			props.setBeforeStepCode(childText);

		if ((childText = parent.getChildText("AfterStepCode")) != null)
			props.setAfterStepCode(childText);

 		if ((childText = parent.getChildText("SpaceType")) != null)
			props.setSpaceType(SpaceTypeEnum.valueOf(childText));

		if ((childText = parent.getChildText("WidthCode")) != null)
			props.setWidthCode(childText);

		if ((childText = parent.getChildText("HeightCode")) != null)
			props.setHeightCode(childText);

		if ((childText = parent.getChildText("ZHeightCode")) != null)
			props.setZHeightCode(childText);

		if ((childText = parent.getChildText("ColumnsCountCode")) != null)
			props.setColumnsCountCode(childText);

		if ((childText = parent.getChildText("RowsCountCode")) != null)
			props.setRowsCountCode(childText);

 		if ((childText = parent.getChildText("NeigborhoodType")) != null)
			props.setNeigborhoodType(NeigborhoodTypeEnum.valueOf(childText));

 		if ((childText = parent.getChildText("LayoutType")) != null)
			props.setLayoutType(LayoutTypeEnum.valueOf(childText));

 		if ((childText = parent.getChildText("NetworkType")) != null)
			props.setNetworkType(NetworkTypeEnum.valueOf(childText));

		if ((childText = parent.getChildText("ConnectionsPerAgentCode")) != null)
			props.setConnectionsPerAgentCode(childText);

		if ((childText = parent.getChildText("ConnectionsRangeCode")) != null)
			props.setConnectionsRangeCode(childText);

		if ((childText = parent.getChildText("NeighborLinkFractionCode")) != null)
			props.setNeighborLinkFractionCode(childText);

		if ((childText = parent.getChildText("MCode")) != null)
			props.setMCode(childText);
	}

	/**
	 * Length, Rotation, ModelLength and Scale that fail to parse are logged and left unset, so one
	 * bad number does not abort the load. ScaleType and LengthUnits go through valueOf, and an
	 * unknown name throws.
	 */
	private OMScale loadScale(Element parent) {
		OMScale osc = new Scale();

		// The ruler is saved with its Id but no position, so only the model element part is read.
		readModelElement(osc, parent);

		String s = parent.getChildText("Length");
		if (s != null)
		{
			try {
				osc.setLength(Double.parseDouble(s));
			} catch (NumberFormatException eFormat)
			{
				Logger.log(eFormat);
			}
		}

		s = parent.getChildText("Rotation");
		if (s != null)
		{
			try {
				osc.setRotation(Float.parseFloat(s));
			} catch (NumberFormatException eFormat)
			{
				Logger.log(eFormat);
			}
		}

		s = parent.getChildText("ScaleType");
		if (s != null)
			osc.setScaleType(RulerScaleTypeEnum.valueOf(s));

		s = parent.getChildText("ModelLength");
		if (s != null)
		{
			try {
				osc.setModelLength(Double.parseDouble(s));
			} catch (NumberFormatException eFormat)
			{
				Logger.log(eFormat);
			}
		}

		s = parent.getChildText("LengthUnits");
		if (s != null)
			osc.setLengthUnits(LengthUnits.valueOf(s));

		s = parent.getChildText("Scale");
		if (s != null)
		{
			try {
				osc.setScale(Double.parseDouble(s));
			} catch (NumberFormatException eFormat)
			{
				Logger.log(eFormat);
			}
		}

		s = parent.getChildText("InheritedFromParentAgentType");
		if (s != null)
			osc.setInheritedFromParentAgentType(Boolean.parseBoolean(s));

		return osc;
	}

	/**
	 * Groups and levels are containers only: they are searched recursively and never added
	 * themselves. A presentation is added only if it is in the embedded set, in tree order.
	 */
	private void collectEmbeddedObjects(List<? extends OMAbstractAnimationLayerElement> elements, Set<OMEmbeddedObjectPresentation> embedded, List<OMAbstractModelElement> targetList) {
		for (OMAbstractAnimationLayerElement o : elements) {
			if (o instanceof OMGroup || o instanceof OMLevel) {
				collectEmbeddedObjects(((IOrderableContainer) o).getAnimationLayerElements(), embedded, targetList);
				continue;
			}

			if ((o instanceof OMEmbeddedObjectPresentation) && embedded.contains((OMEmbeddedObjectPresentation) o))
				targetList.add((OMAbstractModelElement) o);
		}
	}

	/**
	 * A model with no Connectivity element adds nothing to elements.
	 */
	public void loadConnectivity(OMModel model, Element parent,	List<OMAbstractModelElement> elements) {
		Element connectivity = parent.getChild("Connectivity");

		if (connectivity == null)
			return;

		List<Element> children = connectivity.getChildren("Database");
		// On the Personal edition the first Database child marks the load inconsistent once and
		// stops the database loop; text and Excel files below are still loaded. With no Database
		// children nothing is marked.
		boolean isPE = getEdition().equals(Product.Personal);

		for (Element elem : children) {

			// the Personal edition does not load databases
			if (isPE) {
				markInconsistent();
				break;
			}

			elements.add(loadDatabase(elem));

		}

		for (Element elem : connectivity.getChildren("TextFile"))
			elements.add(loadTextFile(elem));

		for (Element elem : connectivity.getChildren("ExcelFile"))
			elements.add(loadExcelFile(model, elem));
	}

	private OMAbstractModelElement loadTextFile(Element parent) {
		OMTextFile textfile = new TextFile();
		readModelElement(textfile, parent);

		String s = parent.getChildText("FileType");
		if (s != null)
			textfile.setType(TextFileTypeEnum.valueOf(s));

		s = parent.getChildText("FileMode");
		if (s != null)
			textfile.setMode(FileModeEnum.valueOf(s));

		s = parent.getChildText("CharsetName");
		// An absent CharsetName makes s null, and null is passed on to setCharsetName. Only the
		// literal text "null" skips the setter.
		if (!"null".equals(s))
			textfile.setCharsetName(s);

		s = parent.getChildText("Separators");
		if (s != null)
			textfile.setSeparators(s.toCharArray());

		textfile.setUrl(parent.getChildText("Url"));

		Element resource = parent.getChild("ResourceReference");
		if (resource != null)
			textfile.setResourceReference(buildResourceReference(resource));

		return textfile;
	}

	private OMAbstractModelElement loadExcelFile(OMModel model, Element parent) {
		OMExcelFile obj = new ExcelFile();
		readModelElement(obj, parent);

		Element child = parent.getChild("ResourceReference");
		if (child != null)
			obj.setResourceReference( buildResourceReference(child) );

		String s = parent.getChildText("SaveInSnapshot");
		if (s != null)
		{
			obj.setSaveInSnapshot(Boolean.parseBoolean(s));
		}

		s = parent.getChildText("LoadOnStartup");
		if (s != null)
		{
			obj.setLoadOnStartup(Boolean.parseBoolean(s));
		}

		s = parent.getChildText("SaveOnDispose");
		if (s != null)
		{
			obj.setSaveOnDispose(Boolean.parseBoolean(s));
		}

		return obj;
	}

	public OMDatabase loadDatabase(Element parent) {
		OMDatabase database = new Database();
		readModelElement(database, parent);

		// DatabaseType is required: a missing child passes null to valueOf, which throws
		// NullPointerException. The other plain string fields are set even when null.
		String s = parent.getChildText("DatabaseType");

		database.setDatabaseType(DatabaseTypeEnum.valueOf(s));

		s = parent.getChildText("ConnectionURL");

		database.setConnectionURL(s);

		// parseBoolean(null) is false, so a missing ConnectOnStartup child turns
		// connect-on-startup off.
		s = parent.getChildText("ConnectOnStartup");

		database.setConnectOnStartup(Boolean.parseBoolean(s));

		s = parent.getChildText("DatabaseName");

		database.setDatabaseName(s);

		Element resourceRef = parent.getChild("ResourceReference");
		if (resourceRef != null)
		{
			database.setResourceReference(buildResourceReference(resourceRef));
		}

		s = parent.getChildText("Host");

		database.setHost(s);

		s = parent.getChildText("JdbcDriverClassName");

		// A missing driver name, or the JDBC-ODBC bridge driver name, leaves the Database's own
		// driver class name untouched.
		if (s != null && (!s.equals("sun.jdbc.odbc.JdbcOdbcDriver")))
			database.setJdbcDriverClassName(s);

		s = parent.getChildText("Login");

		database.setLogin(s);

		s = parent.getChildText("Password");

		database.setPassword(s);

		s = parent.getChildText("TestDate");

		// TestDate holds milliseconds since the epoch, e.g. "0" is 1970-01-01T00:00Z. TestStatus
		// is read only when a test date exists.
		if (s != null) {
			database.setTestDate(new Date(Long.parseLong(s)));
			s = parent.getChildText("TestStatus");
			database.setTestStatus(s);
		}

		return database;
	}

	private void loadAgentProperties(OMAgentProperties props, Element agentProperties) {
		CodeValue val = null;

		String s = agentProperties.getChildText("RotateAnimationTowardsMovement");
		if (s != null)
		{
			props.setRotateAnimationTowardsMovement(Boolean.parseBoolean(s));
		}

		s = agentProperties.getChildText("RotateAnimationVertically");
		if (s != null)
		{
			props.setRotateAnimationVertically(Boolean.parseBoolean(s));
		}

		s = agentProperties.getChildText("EnvironmentDefinesInitialLocation");
		if (s != null)
		{
			props.setEnvironmentDefinesInitialLocation(Boolean.parseBoolean(s));
		}

		readCodeTag(agentProperties, "VelocityCode", props::setVelocityCode);

		s = agentProperties.getChildText("OnArrival");
		if (s != null)
			props.setOnArrival(s);

		s = agentProperties.getChildText("OnEnterFlowchartBlock");
		if (s != null)
			props.setOnEnterFlowchartBlock(s);

		s = agentProperties.getChildText("OnExitFlowchartBlock");
		if (s != null)
			props.setOnExitFlowchartBlock(s);

		s = agentProperties.getChildText("OnSeizeResource");
		if (s != null)
			props.setOnSeizeResource(s);

		s = agentProperties.getChildText("OnReleaseResource");
		if (s != null)
			props.setOnReleaseResource(s);

		// The serialized AfterStepCode goes into the on-step code property.
		s = agentProperties.getChildText("AfterStepCode");
		if (s != null)
			props.setOnStepCode(s);

		s = agentProperties.getChildText("BeforeStepCode");
		if (s != null)
			props.setBeforeStepCode(s);

		// SenderReferenceId names an agent class that may come later in the file, so it is
		// resolved with the agent links once every class is loaded.
		s = agentProperties.getChildText("MessageType");
		if (s != null)
			props.setMessageType(s);

		s = agentProperties.getChildText("OnReceive");
		if (s != null)
			props.setOnReceive(s);
	}

	private void loadActiveObjectClassSettings(OMModel model,	OMActiveObjectClass oaoc, Element aoc) {
		CodeValue val = null;

		String s = aoc.getChildText("AutoCreate");
		if (s != null)
			oaoc.setAutocreate(Boolean.parseBoolean(s));

		s = aoc.getChildText("SamplesToKeep");
		if (s != null)
			oaoc.setSamplesToKeep(Long.parseLong(s));

		// The datasets update time settings are read from the same element as AutoCreate and
		// SamplesToKeep.
		readRecurringEventProperties(model, oaoc.getDatasetsUpdateTimeProperties(), aoc);
	}

	private void loadShapes(Element parent, List<OMAbstractModelElement> modelElements,
			Map<Long, OMEmbeddedObjectPresentation> addedEmbeddedObjects, Map<OMWindow3D, String> cameraRefs, String baseDir,
			List<Pair<Element, OMAbstractModelElement>> postponedLoading){
		loadShapesAndControls(parent, modelElements, addedEmbeddedObjects, cameraRefs, baseDir, postponedLoading, null);
	}

	/**
	 * The model may be null, as it is when called through loadShapes.
	 */
	public void loadShapesAndControls(Element parent, List<OMAbstractModelElement> modelElements,
			Map<Long, OMEmbeddedObjectPresentation> addedEmbeddedObjects, Map<OMWindow3D, String> cameraRefs, String baseDir,
			List<Pair<Element, OMAbstractModelElement>> postponedLoading, OMModel model) {

		List<Element> presentation = Collections.emptyList();
		Element presElem = parent.getChild("Presentation");
		if (presElem != null)
			presentation = presElem.getChildren();

		List<Element> shapes = Collections.emptyList();
		Element shapesElem = parent.getChild("Shapes");
		if (shapesElem != null)
			shapes = shapesElem.getChildren();

		// Children of Shapes and Presentation are walked through one iterator. A missing section
		// counts as an empty list.
		@SuppressWarnings("unchecked")
		Iterator<Element> it = new MultiListIterator<Element>(shapes, presentation);
		while (it.hasNext()) {
			Element obj = it.next();

			// Fallback chain: a shape first, then a control (only for elements named "Control"),
			// then a chart. An element none of these accept is treated as a level or a space
			// element and is loaded by those methods, not added here.
			Object o = loadShape(obj, addedEmbeddedObjects, cameraRefs, baseDir, model, postponedLoading);

			if (o == null && obj.getName().equals("Control")) {
				o = loadControl(obj, cameraRefs, modelElements);
			}

			if (o == null) {
				o = createChart(obj, model);
			}

			if (o != null) {
				modelElements.add((OMAbstractModelElement)o);
			} else {
				if (obj.getName().equals(ClassTag.Level.name())) {
					loadLevel(obj, modelElements, addedEmbeddedObjects, cameraRefs, baseDir, postponedLoading, model);
				} else {
					loadSpaceElement(obj, modelElements, postponedLoading);
				}
			}
		}

		Element controls = parent.getChild("Controls");
		if (controls != null)
			for (Element control : controls.getChildren("Control")) {
				// Unsupported controls are logged and skipped, so the rest of the Controls section
				// still loads.
				OMControl c = loadControl(control, cameraRefs, modelElements);
				if (c == null) {
					Logger.info("ObjectModelSerializerImpl.processChartElements(): unsupported analysis element: " + control.getName(), new Object[0]);
					continue;
				}

				modelElements.add(c);
			}

		loadCharts(model, parent, modelElements);
	}

	public void loadViewAreas(Element parent, List<OMAbstractModelElement> children) {

		List<Element> presentation = Collections.emptyList();
		Element presElem = parent.getChild("Areas");
		if (presElem != null)
			presentation = presElem.getChildren();

		for (Element object : presentation) {
			OMViewArea shape = loadViewArea(object);
			if (shape != null)
				children.add(shape);
		}
	}

	private OMViewArea loadViewArea(Element child) {
		OMViewArea shape = new ViewArea();
		readGraphicalElement(shape, child);

		// Without a Title child the area takes its name as title. An empty Title element gives the
		// empty string, since JDOM getText returns "" and not null.
		Element title = child.getChild("Title");
		if (title == null)
			shape.setTitle(shape.getName());
		else
		{
			String s = title.getText();
			if (s != null)
				shape.setTitle(s);
		}

		// Unlike the scale numbers, a malformed Width or Height is not caught, and its
		// NumberFormatException aborts loading this area.
		String s = child.getChildText("Width");
		if (s != null)
			shape.setWidth(Double.parseDouble(s));

		s = child.getChildText("Height");
		if (s != null)
			shape.setHeight(Double.parseDouble(s));

		return shape;
	}

	/**
	 * Converts each child of AnalysisData into an analysis element and appends it to omElements in
	 * document order. It does nothing when AnalysisData is absent.
	 */
	public void loadAnalysisData(OMModel model, Element element, List<OMAbstractModelElement> omElements) {
		Element analysisElement = element.getChild("AnalysisData");
		if (analysisElement == null) return;

		OMAbstractGraphicalElement graphicalElement;

		for (Element el : analysisElement.getChildren()) {
			String name = el.getName();
			if (name.equals("DataSet")) {
				OMDataSet dataSet = new DataSet();
				try {
					// A missing SamplesToKeep child gives parseLong(null), which throws
					// NumberFormatException. That exception and a malformed number both end in the
					// catch, and the setter is skipped, leaving the new DataSet's own value.
					dataSet.setSamplesToKeep(Long.parseLong(el.getChildText("SamplesToKeep")));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				graphicalElement = dataSet;
			} else if (name.equals("Statistics")) {
				OMStatistics statistics = new Statistics();
				// parseBoolean returns false for a missing child or any text other than "true"
				// ignoring case, so Discrete is always set here, unlike the guarded flags further
				// down.
				statistics.setDiscrete(Boolean.parseBoolean(el.getChildText("Discrete")));
				statistics.setValueCode(el.getChildText("ValueCode"));
				graphicalElement = statistics;
			} else if (name.equals("HistogramData")) {
				OMHistogramData histogramData = new HistogramData();
				histogramData.setValue(el.getChildText("Value"));
				try {
					histogramData.setNumberOfIntervals(Integer.parseInt(el.getChildText("NumberOfIntervals")));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				histogramData.setMinMaxAutodetect(Boolean.parseBoolean(el.getChildText("MinMaxAutodetect")));
				histogramData.setRangeMinExpression(el.getChildText("RangeMinExpression"));
				histogramData.setRangeMaxExpression(el.getChildText("RangeMaxExpression"));
				histogramData.setInitialIntervalSize(el.getChildText("InitialIntervalSize"));
				histogramData.setCalculateCDF(Boolean.parseBoolean(el.getChildText("CalculateCDF")));
				histogramData.setCalculatePercentiles(Boolean.parseBoolean(el.getChildText("CalculatePercentiles")));
				try {
					histogramData.setLowPercent(Integer.parseInt(el.getChildText("LowPercent")));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				try {
					histogramData.setHighPercent(Integer.parseInt(el.getChildText("HighPercent")));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				String title = el.getChildText("Title");
				if (title != null) {
					histogramData.setTitle(title);
				}
				graphicalElement = histogramData;
			} else if (name.equals("Histogram2DData")) {
				OMHistogram2DData histogram2DData = new Histogram2DData();

				try {
					histogram2DData.setHorizontalIntervals(Integer.parseInt(el.getChildText("HorizontalIntervals")));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}

				try {
					histogram2DData.setVerticalIntervals(Integer.parseInt(el.getChildText("VerticalIntervals")));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				histogram2DData.setVerticalRangeFromExpression(el.getChildText("VerticalRangeFromExpression"));
				histogram2DData.setVerticalRangeToExpression(el.getChildText("VerticalRangeToExpression"));

				histogram2DData.setHorizontalRangeFromExpression(el.getChildText("HorizontalRangeFromExpression"));
				histogram2DData.setHorizontalRangeToExpression(el.getChildText("HorizontalRangeToExpression"));

				List<Element> envelopes = el.getChildren("Envelope");
				// The array is sized by the Envelope count, so a document with no Envelope
				// children yields an empty array.
				double[] envelopesArray = new double[envelopes.size()];
				ListIterator<Element> iterator = envelopes.listIterator();
				while (iterator.hasNext()) {
					String textValue = iterator.next().getText();
					// After next(), previousIndex() is the index of the element just read, so
					// values keep document order; the third Envelope lands in slot 2. A
					// non-numeric Envelope is not caught here and propagates to the caller.
					envelopesArray[iterator.previousIndex()] = Double.parseDouble(textValue);
				}
				histogram2DData.setEnvelopes(envelopesArray);

				graphicalElement = histogram2DData;
			} else {
				Logger.error("ObjectModelSerializerImpl.processAnalysisDataElements(): unsupported analysis element: " + name);
				// Unknown analysis elements are logged and skipped, so they are neither read
				// further nor added to omElements.
				continue;
			}
			readGraphicalElement(graphicalElement, el);
			// This cast applies to every branch above, so any analysis type added here must
			// implement IDataUpdatingElement or loading throws ClassCastException.
			readDataUpdating(model, (IDataUpdatingElement)graphicalElement, el);
			if (graphicalElement instanceof OMAxisDataElement) {
				OMAxisDataElement axisGraphicalElement = (OMAxisDataElement)graphicalElement;

				// The axis properties are set only when present, so an absent child keeps the
				// element's own value.
				String freezeX = el.getChildText("FreezeXAxis");
				if (freezeX != null) {
					axisGraphicalElement.setFreezeXAxis(Boolean.parseBoolean(freezeX));
				}

				String xAxisExpression = el.getChildText("HorizontalAxisExpression");
				if (xAxisExpression != null) {
					axisGraphicalElement.setHorizontalAxisExpression(xAxisExpression);
				}

				String yAxisExpression = el.getChildText("VerticalAxisExpression");
				if (yAxisExpression != null) {
					axisGraphicalElement.setVerticalAxisExpression(yAxisExpression);
				}
			}

			omElements.add(graphicalElement);
		}
	}

	/**
	 * Appends one chart per recognised child of Charts, in document order. Unrecognised names are
	 * logged at info level and skipped.
	 */
	private void loadCharts(OMModel model, Element element, List<OMAbstractModelElement> omElements) {
		Element chartsElement = element.getChild("Charts");
		if (chartsElement == null) return;

		OMAbstractChart chart;

		for (Element chartElement : chartsElement.getChildren()) {
			chart = createChart(chartElement, model);
			if (chart == null) {
				Logger.info("ObjectModelSerializerImpl.processChartElements(): unsupported analysis element: "
						+ chartElement.getName());
				continue;
			}
			omElements.add(chart);
		}
	}

	/**
	 * Builds a chart from its element, or returns null for an unrecognised element name. The
	 * type-specific properties are read first, then the properties shared by all charts, then
	 * those of the chart's family.
	 */
	private OMAbstractChart createChart(Element chartElement, OMModel model) {
		String name = chartElement.getName();

		OMAbstractChart chart;
		if (name.equals("Histogram")) {
			Histogram histogram = new Histogram();
			String showPDF = chartElement.getChildText("ShowPDF");
			if (showPDF != null) {
				histogram.setShowPDF(Boolean.parseBoolean(showPDF));
			}
			String showCDF = chartElement.getChildText("ShowCDF");
			if (showCDF != null) {
				histogram.setShowCDF(Boolean.parseBoolean(showCDF));
			}
			String showMean = chartElement.getChildText("ShowMean");
			if (showMean != null) {
				histogram.setShowMean(Boolean.parseBoolean(showMean));
			}
			Element barsElement = chartElement.getChild("Bars");
			if (barsElement != null) {
				readBars(histogram.getBars(), barsElement);
			}
			List<Element> histogramDataExpressionElements = chartElement.getChildren("HistogramDataExpression");
			if (histogramDataExpressionElements != null) {
				for (Element histogramDataExpressionElement : histogramDataExpressionElements) {
					histogram.addHistogramDataExpression(readHistogramExpression(histogramDataExpressionElement));
				}
			}
			chart = histogram;
		} else if (name.equals("Histogram2D")) {
			Histogram2D histogram2D = new Histogram2D();
			String showType = chartElement.getChildText("ShowType");
			if (showType != null) {
				// valueOf throws IllegalArgumentException for a name that is not a constant, and
				// no enum parse in this method catches it.
				histogram2D.setShowType(ShowTypeEnum.valueOf(showType));
			}
			List<Element> histogramDataExpressionElements = chartElement.getChildren("HistogramDataExpression");
			if (histogramDataExpressionElements != null) {
				for (Element histogramDataExpressionElement : histogramDataExpressionElements) {
					histogram2D.addHistogramDataExpression(readColoredExpression(histogramDataExpressionElement));
				}
			}
			chart = histogram2D;
		} else if (name.equals("BarChart")) {
			BarChart barChart = new BarChart();
			String scaleFromExpressionText = chartElement.getChildText("ScaleFromExpression");
			if (scaleFromExpressionText != null) {
				barChart.setScaleFromExpression(scaleFromExpressionText);
			}
			String scaleToExpressionText = chartElement.getChildText("ScaleToExpression");
			if (scaleToExpressionText != null) {
				barChart.setScaleToExpression(scaleToExpressionText);
			}
			String scaleType = chartElement.getChildText("ScaleType");
			if (scaleType != null) {
				barChart.setScaleType(ScaleTypeEnum.valueOf(scaleType));
			}
			Element barsElement = chartElement.getChild("Bars");
			if (barsElement != null) {
				readBars(barChart.getBars(), barsElement);
			}
			chart = barChart;
		} else if (name.equals("PieChart")) {
			PieChart pieChart = new PieChart();
			chart = pieChart;
		} else if (name.equals("StackChart")) {
			StackChart stackChart = new StackChart();
			String scaleToExpressionText = chartElement.getChildText("ScaleToExpression");
			if (scaleToExpressionText != null) {
				stackChart.setScaleToExpression(scaleToExpressionText);
			}
			String scaleType = chartElement.getChildText("ScaleType");
			if (scaleType != null) {
				stackChart.setScaleType(ScaleTypeEnum.valueOf(scaleType));
			}
			Element barsElement = chartElement.getChild("Bars");
			if (barsElement != null) {
				readBars(stackChart.getBars(), barsElement);
			}
			chart = stackChart;
		} else if (name.equals("Plot")) {
			Plot plot = new Plot();
			String horScaleType = chartElement.getChildText("HorScaleType");
			if (horScaleType != null) {
				plot.setHorScaleType(ScaleTypeEnum.valueOf(horScaleType));
			}
			String horScaleFromExpressionText = chartElement.getChildText("HorScaleFromExpression");
			if (horScaleFromExpressionText != null) {
				plot.setHorScaleFromExpression(horScaleFromExpressionText);
			}
			String horScaleToExpressionText = chartElement.getChildText("HorScaleToExpression");
			if (horScaleToExpressionText != null) {
				plot.setHorScaleToExpression(horScaleToExpressionText);
			}
			String samplesToKeep = chartElement.getChildText("SamplesToKeep");
			if (samplesToKeep != null) {
				// Unlike the analysis loader, a malformed SamplesToKeep here is not caught and
				// propagates.
				plot.setSamplesToKeep(Long.parseLong(samplesToKeep));
			}
			chart = plot;
		} else if (name.equals("TimePlot")) {
			TimePlot timePlot = new TimePlot();
			String timeWindowExpressionText = chartElement.getChildText("TimeWindowExpression");
			if (timeWindowExpressionText != null) {
				timePlot.setTimeWindowExpression(timeWindowExpressionText);
			}
			String samplesToKeep = chartElement.getChildText("SamplesToKeep");
			if (samplesToKeep != null) {
				timePlot.setSamplesToKeep(Long.parseLong(samplesToKeep));
			}
			String fillAreaUnderLine = chartElement.getChildText("FillAreaUnderLine");
			if (fillAreaUnderLine != null) {
				timePlot.setFillAreaUnderLine(Boolean.parseBoolean(fillAreaUnderLine));
			} else {
				timePlot.setFillAreaUnderLine(false);
			}
			chart = timePlot;
		} else if (name.equals("TimeColorChart")) {
			TimeColorChart timeColorChart = new TimeColorChart();
			Element barsElement = chartElement.getChild("Bars");
			if (barsElement != null) {
				readBars(timeColorChart.getBars(), barsElement);
			}
			Element defaultColorElement = chartElement.getChild("DefaultColor");
			if (defaultColorElement != null) {
				timeColorChart.setDefaultColor(parseInteger(defaultColorElement));
			}
			List<Element> colorMappingsElements = chartElement.getChildren("ColorConditionExpression");
			if (colorMappingsElements != null) {
				// Each ColorConditionExpression is parsed in document order and added to the chart
				// as a contained model element.
				colorMappingsElements.stream().map(this::readColorMapping).forEach(((IContainer) timeColorChart)::addModelElement);
			}
			String samplesToKeep = chartElement.getChildText("SamplesToKeep");
			if (samplesToKeep != null) {
				timeColorChart.setSamplesToKeep(Long.parseLong(samplesToKeep));
			}
			chart = timeColorChart;
		} else if (name.equals("TimeStackChart")) {
			TimeStackChart timeStackChart = new TimeStackChart();

			// Time stack chart properties
			String verScaleToExpressionText = chartElement.getChildText("VerScaleToExpression");
			if (verScaleToExpressionText != null) {
				timeStackChart.setVerScaleToExpression(verScaleToExpressionText);
			}
			String verScaleTypeText = chartElement.getChildText("VerScaleType");
			if (verScaleTypeText != null) {
				timeStackChart.setVerScaleType(ScaleTypeEnum.valueOf(verScaleTypeText));
			}
			String samplesToKeep = chartElement.getChildText("SamplesToKeep");
			if (samplesToKeep != null) {
				timeStackChart.setSamplesToKeep(Long.parseLong(samplesToKeep));
			}
			chart = timeStackChart;
		} else {
			return null;
		}

		readGraphicalElement(chart, chartElement);
		readDataUpdating(model, (IDataUpdatingElement)chart, chartElement);

		String embeddedIcon = chartElement.getChildText("EmbeddedIcon");
		if (embeddedIcon != null) {
			chart.setEmbeddedIcon(Boolean.parseBoolean(embeddedIcon));
		}

		String width = chartElement.getChildText("Width");
		// A malformed Width or Height is logged and the chart keeps its current size; a missing
		// one is not touched.
		if (width != null) {
			try {
				chart.setWidth(Double.parseDouble(width));
			} catch (NumberFormatException e) {
				Logger.error("ObjectModelSerializerImpl: error when parsing Width property of AbstractChart");
			}
		}
		String height = chartElement.getChildText("Height");
		if (height != null) {
			try {
				chart.setHeight(Double.parseDouble(height));
			} catch (NumberFormatException e) {
				Logger.error("ObjectModelSerializerImpl: error when parsing Height property of AbstractChart");
			}
		}

		String heightCode = chartElement.getChildText("HeightCode");
		if (heightCode != null) {
			chart.setHeightCode(heightCode);
		}
		String widthCode = chartElement.getChildText("WidthCode");
		if (widthCode != null) {
			chart.setWidthCode(widthCode);
		}

		Element backgroundColorElement = chartElement.getChild("BackgroundColor");
		if (backgroundColorElement != null) {
			chart.setBackgroundColor(parseInteger(backgroundColorElement));
		}
		Element borderColorElement = chartElement.getChild("BorderColor");
		if (borderColorElement != null) {
			chart.setBorderColor(parseInteger(borderColorElement));
		}

		String xCodeText = chartElement.getChildText("XCode");
		if (xCodeText != null) {
			chart.setXCode(xCodeText);
		}
		String yCodeText = chartElement.getChildText("YCode");
		if (yCodeText != null) {
			chart.setYCode(yCodeText);
		}

		String onSelectionChangeCode = chartElement.getChildText("OnSelectionChangeCode");
		if (onSelectionChangeCode != null) {
			chart.setOnSelectionChangeCode(onSelectionChangeCode);
		}

		String onItemRemoveCode = chartElement.getChildText("OnItemRemoveCode");
		// The item-removal code is not kept as code. It is prepended to the description, and blank
		// or whitespace-only text is ignored. With code "f()" and description "D" the result is
		// "On item removal: f()", two NL, then "D". With no description it is only the first part.
		if (onItemRemoveCode != null && !onItemRemoveCode.trim().isEmpty()) {
			String description = chart.getDescription();
			// String.valueOf starts this sub-expression as a String, so the two NL values are
			// joined as text.
			chart.setDescription("On item removal: " + onItemRemoveCode + (description != null ? String.valueOf(StringUtilities.NL)
					+ StringUtilities.NL + description : ""));
		}

		Element chartAreaElement = chartElement.getChild("ChartArea");
		if (chartAreaElement != null) {
			readChartArea(chart.getChartArea(), chartAreaElement);
		}
		Element legendElement = chartElement.getChild("Legend");
		if (legendElement != null) {
			readLegend(chart.getLegend(), legendElement);
		}
		Element labelsElement = chartElement.getChild("Labels");
		if(labelsElement != null) {
			readLabels(chart.getLabels(), labelsElement);
		}

		String visibleCode = chartElement.getChildText("VisibleCode");
		if(visibleCode != null) {
			chart.setVisibleCode(visibleCode);
		}

		Element replicationCodeElement = chartElement.getChild("ReplicationCode");
		ICodeValue replicationCode = loadCodeValue(replicationCodeElement);
		// Only a non-null result replaces the chart's replication code.
		if(replicationCode != null) {
			chart.setReplicationCode(replicationCode);
		}
		String showLegend = chartElement.getChildText("ShowLegend");
		if (showLegend != null) {
			chart.setShowLegend(Boolean.parseBoolean(showLegend));
		}

		// Only the first matching family is read. The interface checks are followed by casts to
		// the Abstract classes, so a chart in one of these families must also extend the matching
		// class.
		if (chart instanceof OMAbstractOrdinaryChart) {
			List<Element> dataItemElements = chartElement.getChildren("DataItem");
			if (dataItemElements != null) {
				AbstractOrdinaryChart absOrdChart = (AbstractOrdinaryChart)chart;
				for (Element dataItemElement : dataItemElements) {
					absOrdChart.addDataItem(readDataItem(dataItemElement));
				}
			}
		} else if (chart instanceof OMAbstractPlot) {
			AbstractPlot plot = (AbstractPlot)chart;
			String verScaleFromExpressionText = chartElement.getChildText("VerScaleFromExpression");
			if (verScaleFromExpressionText != null) {
				plot.setVerScaleFromExpression(verScaleFromExpressionText);
			}
			String verScaleToExpressionText = chartElement.getChildText("VerScaleToExpression");
			if (verScaleToExpressionText != null) {
				plot.setVerScaleToExpression(verScaleToExpressionText);
			}
			String verScaleTypeText = chartElement.getChildText("VerScaleType");
			if (verScaleTypeText != null) {
				plot.setVerScaleType(ScaleTypeEnum.valueOf(verScaleTypeText));
			}
			String drawLineText = chartElement.getChildText("DrawLine");
			if (drawLineText != null) {
				plot.setDrawLine(Boolean.parseBoolean(drawLineText));
			}
			String interpolationText = chartElement.getChildText("Interpolation");
			if (interpolationText != null) {
				plot.setInterpolation(InterpolationEnum.valueOf(interpolationText));
			}
			List<Element> datasetExpressionElements = chartElement.getChildren("DatasetExpression");
			if (datasetExpressionElements != null) {
				for (Element datasetExpressionElement : datasetExpressionElements) {
					// Unlike the time-chart branch, dataset expressions here are loaded with the
					// owning plot passed in.
					plot.addDatasetExpression(readPlotExpression(datasetExpressionElement, plot));
				}
			}
		} else if (chart instanceof OMAbstractTimeChart) {
			OMAbstractTimeChart timeChart = (OMAbstractTimeChart)chart;
			String timeWindowExpressionText = chartElement.getChildText("TimeWindowExpression");
			if (timeWindowExpressionText != null) {
				timeChart.setTimeWindowExpression(timeWindowExpressionText);
			}
			List<Element> datasetExpressionElements = chartElement.getChildren("DatasetExpression");
			if (datasetExpressionElements != null) {
				for (Element datasetExpressionElement : datasetExpressionElements) {
					((AbstractTimeChart)timeChart).addDatasetExpression(readDataSequenceExpression(datasetExpressionElement));
				}
			}
		}

		// This is a separate check, not part of the chain above, so it also runs for charts that
		// matched one of those branches.
		if (chart instanceof ITimeChart ) {
			ITimeChart iTimeChart = (ITimeChart) chart;

			// Without an explicit movement type, it is derived from the auto-update setting
			String timeWindowsMovementTypeText = chartElement.getChildText("TimeWindowsMovementType");
			String timeWindowUnits = chartElement.getChildText("TimeWindowUnits");

			if (timeWindowsMovementTypeText != null) {
				iTimeChart.setTimeWindowsMovementType(TimeWindowsMovementTypeEnum.valueOf(timeWindowsMovementTypeText));
			} else {
				// The movement type is only derived when the document gives none. Auto-update on
				// gives MOVEMENT_WITH_DATA, off gives MOVEMENT_WITH_TIME. isAutoUpdate is read
				// after readDataUpdating has run on this chart, so this block must stay
				// below that call.
				TimeWindowsMovementTypeEnum defaultType = chart.isAutoUpdate() ? TimeWindowsMovementTypeEnum.MOVEMENT_WITH_DATA
						: TimeWindowsMovementTypeEnum.MOVEMENT_WITH_TIME;
				iTimeChart.setTimeWindowsMovementType(defaultType);
			}

			if (timeWindowUnits != null) {
				iTimeChart.setTimeWindowUnits(TimeoutUnitEnum.valueOf(timeWindowUnits));
			}

			String labelFormatText = chartElement.getChildText("LabelFormat");

			if (labelFormatText != null) {
				// MODEL_DATE_CUSTOM is not an enum name read here. It is mapped through
				// CustomLabelFormat, and when that child is absent the label format is left
				// unchanged.
				if ("MODEL_DATE_CUSTOM".equals(labelFormatText)) {
					String customLabelFormatText = chartElement.getChildText("CustomLabelFormat");
					if (customLabelFormatText != null) {
						iTimeChart.setLabelFormat(parseLabelFormat(customLabelFormatText));
					}
				} else {
					LabelFormatEnum labelFormat = LabelFormatEnum.valueOf(labelFormatText);
					iTimeChart.setLabelFormat(labelFormat);
				}
			}
		}

		return chart;
	}

	/**
	 * Resolves a custom date format string to the closest preset. An exact match in labelFormats
	 * wins. Otherwise the checks are case-sensitive and run in this order: any "s" gives HH_mm_ss;
	 * then "H", "h" or "m" gives date and time if "d" is present, else time only; anything else is
	 * date only. For example "dd HH:mm" gives MODEL_DATE_DATE_AND_TIME, "HH:mm" gives
	 * MODEL_DATE_TIME_ONLY, "dd.MM.yyyy" gives MODEL_DATE_DATE_ONLY, and "dd HH:mm:ss" gives
	 * HH_mm_ss because the seconds test comes first.
	 */
	private LabelFormatEnum parseLabelFormat(String formatString) {
		LabelFormatEnum lfe = labelFormats.get(formatString);
		if (lfe == null) {
			if (formatString.contains("s")) {
				lfe = LabelFormatEnum.HH_mm_ss;
			} else if (formatString.contains("H") || formatString.contains("h") || formatString.contains("m")) {
				lfe = formatString.contains("d") ? LabelFormatEnum.MODEL_DATE_DATE_AND_TIME : LabelFormatEnum.MODEL_DATE_TIME_ONLY;
			} else {
				lfe = LabelFormatEnum.MODEL_DATE_DATE_ONLY;
			}
		}
		return lfe;
	}

	/**************************************************************************
	* Read Methods
	*************************************************************************/
	
	/**
	 * Reads IDataUpdatingElement attributes from the specified xml element 
	 */
	private void readDataUpdating(
			OMModel document, 
			IDataUpdatingElement element,
			Element xmlElement) {
		
		// Read AutoUpdate property
		String str = xmlElement.getChildText("AutoUpdate");

		// Anything other than "true", compared ignoring case, parses as false. A missing tag
		// leaves the current value.
		if (str != null) element.setAutoUpdate(Boolean.parseBoolean(str));
			
		// Read RecurrenceProperties
		final Element recurrencePropertiesXmlElement = xmlElement.getChild("RecurrenceProperties");
		
		if (recurrencePropertiesXmlElement != null) {
			readRecurringEventProperties(document, element.getUpdateTimeProperties(), recurrencePropertiesXmlElement);
		}
		
		SerializationUtils.parseBoolean(xmlElement,"Logging",element::setLogging);

	}

	/**
	 * Reads RecurringEventProperties from the specified xml element. 
	 */
	private void readRecurringEventProperties(
			OMModel document,
			OMRecurringEventProperties properties,
			Element xmlProperties) {		
		// Always includes the common properties. Use the four-argument overload to skip them.
		readRecurringEventProperties(document, properties, xmlProperties, true);
	}
	
	void readRecurringEventProperties(
			OMModel document,
			OMRecurringEventProperties properties,
			Element xmlProperties,
			boolean readCommonProps) {

		if (readCommonProps) {
			// The shared properties are read only when readCommonProps is true. Callers that pass
			// false get only the occurrence and recurrence tags below.
			readRecurringEventProperties(properties, xmlProperties);
		}

		// Read OccurenceAtTime property
		String str = xmlProperties.getChildText("OccurrenceAtTime");
		if (str != null) properties.setOccurrenceAtTime(Boolean.parseBoolean(str));
		
		// Read OccurenceTime property
		readCodeTag(xmlProperties, "OccurrenceTime", properties::setOccurrenceTimeCode);
		
		// Read OccurenceDate property
		str = xmlProperties.getChildText("OccurrenceDate");
		if (str != null) {
			try {
				// The tag holds milliseconds since the epoch, so "0" becomes the epoch start. A
				// non-numeric value is logged and the date is left unchanged.
				properties.setOccurrenceDate(new Date(Long.parseLong(str)));
			} catch (NumberFormatException e) {
				Logger.error("ObjectModelSerializerImpl: error when parsing OccurrenceDate property of time properties (%s)", ((Object) properties.getParent()).getClass().getName());
			}
		}
		
		readCodeTag(xmlProperties, "RecurrenceCode", properties::setRecurrenceCode);
		
	}

	/**
	 * Reads the common part of RecurringEventProperties. The writer puts only the Id there.
	 */
	private void readRecurringEventProperties(
			OMRecurringEventProperties properties,
			Element xmlProperties) {
		readElementIdentity(properties, xmlProperties);
	}

	private <T extends ICodeValue> void readCodeTag(Element xmlProperties, final String tag, Consumer<T> recurrenceCodeSetter) {
		SerializationUtils.parseObjectTag(xmlProperties, tag, this::loadCodeValue,recurrenceCodeSetter);
	}

	private <V,T extends IUnitValue<V,?>> void readUnitTag(Element xmlProperties, final String tag, Consumer<T> setter) {
		SerializationUtils.parseObjectTag(xmlProperties, tag, SerializationUtils::processUnitValue,setter);
	}


	private void readBars(OMBars bars, Element xmlElement) {
		Element xmlProperty = null;
		String str = null;
		
		// Read Direction property
		str = xmlElement.getChildText("Direction");
		// An unknown enum name makes valueOf throw IllegalArgumentException, which is not caught.
		// Only numeric parse failures in these readers are logged and skipped.
		if (str != null) bars.setDirection(DirectionEnum.valueOf(str));
		
		// Read RelativeWidth property
		str = xmlElement.getChildText("RelativeWidth");
		if (str != null) {
			try {
				// A malformed number is logged and the width is left unchanged.
				bars.setRelativeWidth(Double.parseDouble(str));
			} catch (NumberFormatException e) {
				Logger.error("ObjectModelSerializerImpl: error when parsing RelativeWidth property of Bars");
			}
		}
	}

	private OMStatisticsItem readStatisticsItem(Element xmlElement) {
		final OMStatisticsItem result = new StatisticsItem();

		// Identity is read before the other properties, in the same way as readExpression and
		// readColorMapping.
		readElementIdentity(result, xmlElement);

		Element xmlProperty = null;
		String str = null;

		// Read Name property
		str = xmlElement.getChildText("Name");
		if (str != null) result.setName(str);

		// Read Type property
		str = xmlElement.getChildText("Type");
		if (str != null) result.setType(StatisticsTypeEnum.valueOf(str));

		// Read Expression property
		str = xmlElement.getChildText("Expression");
		if (str != null) result.setExpression(str);

		// Read Condition property
		str = xmlElement.getChildText("Condition");
		if (str != null) result.setCondition(str);

		return result;
	}

	private OMPlotExpression readPlotExpression(
			Element xmlElement, 
			OMAbstractPlot parentChart) {
		final OMPlotExpression result = new PlotExpression();
		
		// HorizontalAxisExpression is applied only when the parent is an OMPlot. For any other
		// chart the tag is ignored even if it is present.
		if (parentChart instanceof OMPlot) {
			// Read HorizontalAxixExpression property
			String str = xmlElement.getChildText("HorizontalAxisExpression");
			if (str != null) result.setHorizontalAxisValueExpression(str);
		}
		
		readDataSequenceAttributes(result, xmlElement);

		Element xmlProperty = null;
		String str = null;
		
		// Read PointStyle property
		str = xmlElement.getChildText("PointStyle");
		if (str != null) result.setPointStyle(PointStyleEnum.valueOf(str));
		
		// Read LineWidth property
		str = xmlElement.getChildText("LineWidth");
		if (str != null) {
			try {
				result.setLineWidth(Double.parseDouble(str));
			} catch (NumberFormatException e) {
				Logger.error("ObjectModelSerializerImpl: error when parsing LineWidth property of PlotExpression");
			}
		}

		return result;		
	}

	private OMDataItem readDataItem(Element xmlElement) {
		final OMDataItem result = new DataItem();

		readColoredExpressionAttributes(result, xmlElement);
		
		
		// Read Title property
		String str = xmlElement.getChildText("Title");
		if (str != null) result.setTitle(str);
		
		return result;
	}

	private OMColoredExpression readColoredExpression(Element xmlElement) {
		final OMColoredExpression result = new ColoredExpression();	

		readColoredExpressionAttributes(result, xmlElement);		

		return result;
	}

	private OMDataSequenceExpression readDataSequenceExpression(Element xmlElement) {
		final OMDataSequenceExpression result = new DataSequenceExpression();	
		readDataSequenceAttributes(result, xmlElement);		
		return result;
	}

	private OMColorMapping readColorMapping(Element xmlElement) {
		final OMColorMapping result = new ColorMapping();	

		readElementIdentity(result, xmlElement);

		String str = null;
		Element xmlProperty = null;
		
		// Read Title property
		str = xmlElement.getChildText("Title");
		if (str != null) result.setTitle(str);

		// Read Expression property
		str = xmlElement.getChildText("Expression");
		// Wrapped in a CodeValue here, whereas readExpression passes the Expression text as a
		// plain string.
		if (str != null) result.setExpression(new CodeValue(str));
		
		// Read Color property
		xmlProperty = xmlElement.getChild("Color");
		if (xmlProperty != null) result.setColor(parseInteger(xmlProperty));
		
		// Read CompareType property
		str = xmlElement.getChildText("CompareType");
		if (str != null) result.setCompareType(DoubleCompareTypeEnum.valueOf(str));

		return result;
	}

	private OMHistogramExpression readHistogramExpression(Element xmlElement) {
		final OMHistogramExpression result = new HistogramExpression();	
				
		readExpression(result, xmlElement);
								
		Element xmlProperty = null;
		String str = null;
		
		// Read ColorPDF property
		xmlProperty = xmlElement.getChild("ColorPDF");
		if (xmlProperty != null) result.setColorPDF(parseInteger(xmlProperty));
		
		// Read ColorCDF property
		xmlProperty = xmlElement.getChild("ColorCDF");
		if (xmlProperty != null) result.setColorCDF(parseInteger(xmlProperty));
		
		// Read ColorLowPercent property
		xmlProperty = xmlElement.getChild("ColorLowPercent");
		if (xmlProperty != null) result.setColorLowPercent(parseInteger(xmlProperty));

		// Read ColorHighPercent property
		xmlProperty = xmlElement.getChild("ColorHighPercent");
		if (xmlProperty != null) result.setColorHighPercent(parseInteger(xmlProperty));
		
		// Read ColorMean property
		xmlProperty = xmlElement.getChild("ColorMean");
		if (xmlProperty != null) result.setColorMean(parseInteger(xmlProperty));
		
		// Read LineWidth property
		str = xmlElement.getChildText("LineWidth");
		if (str != null) {
			try {
				// Parsed as an int, unlike the double LineWidth of PlotExpression. A value such as
				// "1.5" fails here, is logged, and the width is left as it was.
				result.setLineWidth(Integer.parseInt(str));
			} catch (NumberFormatException e) {
				Logger.error("ObjectModelSerializerImpl: error when parsing LineWidth property of HistogramExpression");
			}
		}

		// Read Title property
		str = xmlElement.getChildText("Title");
		if (str != null) {
			result.setTitle(str);
		}
		
		return result;
	}	

	private void readExpression(OMExpression result, Element xmlElement) {
		readElementIdentity(result, xmlElement);
		
		// Read Expression property
		String value = xmlElement.getChildText("Expression");
		if (value != null) result.setExpression(value);
	}

	private void readColoredExpressionAttributes(
			OMColoredExpression result, 
			Element xmlElement) {
		// The readers are layered: data sequence builds on colored expression, which builds on
		// expression, which reads the identity. Each layer reads its own tags after the base
		// layer.
		readExpression(result, xmlElement);

		Element xmlProperty = null;
		String str = null;

		// Read Color property
		xmlProperty = xmlElement.getChild("Color");
		if (xmlProperty != null) result.setColor(parseInteger(xmlProperty));
		
		SerializationUtils.parseString(xmlElement, "Title", result::setTitle);
	}

	/** set CommonSequenceAttributes */
	private void readDataSequenceAttributes(OMDataSequenceExpression result,
			Element xmlElement) {
		readColoredExpressionAttributes(result, xmlElement);
		
		String str = null;
		
		// Read UseValueExpression property
		str = xmlElement.getChildText("Expression2Flag");
		// A missing Expression2Flag is written as false instead of being skipped. A reread
		// therefore resets a flag that was set earlier, unlike the other properties, which stay
		// unchanged when their tag is absent.
		result.setUseValueExpression(
			(str != null) ? Boolean.parseBoolean(str) : false
		);
		
		// Read ValueExpression property
		str = xmlElement.getChildText("Expression2");
		if (str != null) result.setValueExpression(str);
	}
		
	private void readLabels(OMLabels labels, Element xmlElement) {
		Element xmlProperty = null;
		String str = null;
		
		// Read HorLabelsPosition property
		str = xmlElement.getChildText("HorLabelsPosition");
		if (str != null) labels.setHorLabelsPosition(LabelsPositionEnum.valueOf(str));
		
		// Read VerLabelsPosition property
		str = xmlElement.getChildText("VerLabelsPosition");
		if (str != null) labels.setVerLabelsPosition(LabelsPositionEnum.valueOf(str));

		// Read TextColor property
		xmlProperty = xmlElement.getChild("TextColor");
		if (xmlProperty != null) labels.setTextColor(parseInteger(xmlProperty));
	}

	private void readLegend(OMLegend legend, Element xmlElement) {
		Element xmlProperty = null;
		String str = null;
		
		// Read Place property
		str = xmlElement.getChildText("Place");
		if (str != null) legend.setPlace(PlaceEnum.valueOf(str));
		
		// Read TextColor property
		xmlProperty = xmlElement.getChild("TextColor");
		if (xmlProperty != null) legend.setTextColor(parseInteger(xmlProperty));
		
		// Read Size property
		str = xmlElement.getChildText("Size");
		if (str != null) {
			try {
				legend.setSize(Double.parseDouble(str));
			} catch (NumberFormatException e) {
				Logger.error("ObjectModelSerializerImpl: error when parsing Size property of Legend");
			}
		}
	}

	private void readChartArea(OMChartArea chartArea, Element xmlElement) {
		Element xmlProperty = null;
		String str = null;
		
		// Read XOffset property
		str = xmlElement.getChildText("XOffset");
		if (str != null) {
			try {
				chartArea.setXOffset(Double.parseDouble(str));
			} catch (NumberFormatException e) {
				Logger.error("ObjectModelSerializerImpl: error when parsing XOffset property of ChartArea");
			}
		}
		
		// Read YOffset property
		str = xmlElement.getChildText("YOffset");
		if (str != null) {
			try {
				chartArea.setYOffset(Double.parseDouble(str));
			} catch (NumberFormatException e) {
				Logger.error("ObjectModelSerializerImpl: error when parsing YOffset property of ChartArea");
			}
		}
		
		// Read Width property
		str = xmlElement.getChildText("Width");
		if (str != null) {
			try {
				chartArea.setWidth(Double.parseDouble(str));
			} catch (NumberFormatException e) {
				Logger.error("ObjectModelSerializerImpl: error when parsing Width property of ChartArea");
			}
		}
		
		// Read Height property
		str = xmlElement.getChildText("Height");
		if (str != null) {
			try {
				chartArea.setHeight(Double.parseDouble(str));
			} catch (NumberFormatException e) {
				Logger.error("ObjectModelSerializerImpl: error when parsing Height property of ChartArea");
			}
		}
		
		// Read BackgroundColor property, except for a PieChart's ChartArea
		if (!(chartArea.getParent() instanceof OMPieChart)) {
			// This check depends on the chart area already having its parent set before it is
			// read. For a pie chart, any BackgroundColor tag is ignored.
			xmlProperty = xmlElement.getChild("BackgroundColor");
			if (xmlProperty != null) chartArea.setBackgroundColor(parseInteger(xmlProperty));
		}
		
		// Read BorderColor property
		xmlProperty = xmlElement.getChild("BorderColor");
		if (xmlProperty != null) chartArea.setBorderColor(parseInteger(xmlProperty));

		// Read GridColor property
		xmlProperty = xmlElement.getChild("GridColor");
		if (xmlProperty != null) chartArea.setGridColor(parseInteger(xmlProperty));
	}


	/**************************************************************************
	* Service Methods
	*************************************************************************/
	
	public void readContainerElement(
			final OMAbstractContainerElement containerElement,
			final Element xmlContainerElement
	) {
		// The common model element properties are read first, then the container-specific ones.
		readModelElement((OMAbstractModelElement) containerElement, xmlContainerElement);
		
		// Read Import text
		String str = xmlContainerElement.getChildText("Import");
		// An Import that is empty or only whitespace is ignored, and the existing import text is
		// kept.
		if (str != null && str.trim().length() > 0) containerElement.setImportText(str);
		
		// Read additional class code
		Element xmlProperty = xmlContainerElement.getChild("AdditionalClassCode");
		// getValue returns the text of this element and all of its descendants joined together,
		// not only its direct text.
		if (xmlProperty != null) containerElement.setAdditionalCode(xmlProperty.getValue());

		// Read child model elements
		Element xmlChildElements = xmlContainerElement.getChild("OmniverseConnectors");
		if (xmlChildElements != null) {
			
			final List<Element> children = xmlChildElements.getChildren("OmniverseConnector");
			
			for (final Element xmlChild: children) {
				// Connectors are added in document order.
				containerElement.addModelElement(readOmniverseConnector(xmlChild));
			}
		}
		
	}

	private void linkElements(
			final Element xmlClassElement,
			final OMActiveObjectClass classObj,
			final List<Pair<Element, OMAbstractModelElement>> list
		) {
		
		// Two passes are needed: every id is mapped before any link is resolved, so a link may
		// point to an element that appears later in the list. If two elements share an id, the
		// later one in the list replaces the earlier in the map.
		final Map<Long, OMAbstractModelElement> elementsById
			= new HashMap<>(list.size());
			
		for (final Pair<Element, OMAbstractModelElement> pair: list) {
			final OMAbstractModelElement element = pair.getValue1();
			elementsById.put(element.getId(), element);
		}
			
		for (final Pair<Element, OMAbstractModelElement> pair: list) {
			readLinkTargets(pair.getValue0(), pair.getValue1(), elementsById);
		}
		
		String value = xmlClassElement.getChildText("CurrentLevel");
		
		if (value == null) {
			value = xmlClassElement.getChildText("DefaultGround");
		}
		
		if (value != null) {
			// CurrentLevel is preferred and DefaultGround is only the fallback. A non-numeric id
			// throws NumberFormatException, which is not caught here. An id absent from the map
			// sets a null level, and an id of an element that is not an OMLevel throws
			// ClassCastException.
			final OMLevel level = (OMLevel)elementsById.get(Long.parseLong(value));
			classObj.setCurrentLevel(level);
		}
		
		for (final Pair<Element, OMAbstractModelElement> pair: list) {
			final OMAbstractModelElement element = pair.getValue1();	
			
			if (element instanceof OMEscalatorGroup) {				
				final Element xmlElement = pair.getValue0();
				String strLevelId = xmlElement.getChildText("UpperLevel");
				if (strLevelId == null) {
					strLevelId = xmlElement.getChildText("UpperGround");
				}
				if (strLevelId != null) {
					// Same rule as the class level: UpperLevel wins over UpperGround, an unknown
					// id gives a null upper level, and a non-numeric id throws.
					OMLevel level = (OMLevel)elementsById.get(Long.parseLong(strLevelId));
					((OMEscalatorGroup)element).setUpperLevel(level);
				}		
			}	
		}	
		
	}

	private void readLinkTargets(
			Element xmlElement, 
			OMAbstractModelElement result, 
			Map<Long, OMAbstractModelElement> elementsById) {
		String str = null;

		// Work with connection
		if (result instanceof IConnection) {
			OMAbstractModelElement source = null;
			OMAbstractModelElement target = null;
			
			// Extract source
			str = xmlElement.getAttributeValue("SourceId");
			// An unknown or non-connectable id leaves that end unlinked, since null fails the
			// instanceof test below. A non-numeric id throws NumberFormatException.
			if (str != null) source = elementsById.get(Long.valueOf(str));
			
			// Extract target
			str = xmlElement.getAttributeValue("TargetId");
			if (str != null) target = elementsById.get(Long.valueOf(str));
			
			// Establish links
			if (source instanceof IConnectable) {
				((IConnection)result).setSource((IConnectable)source);
				((IConnectable)source).addOutgoingConnection((IConnection)result);
			}
			
			// Each end is set on the connection and registered on the element it touches, so both
			// sides agree. A connection with only one resolvable end is linked on that end alone.
			if (target instanceof IConnectable) {
				((IConnection)result).setTarget((IConnectable)target);
				((IConnectable)target).addIncomingConnection((IConnection)result);
			}

		// Work with other elements
		} else {
			// Link TrafficLight
			if (result instanceof OMTrafficLight) {
				
				// Link traffic light to junction
				str = xmlElement.getChildText("Junction");
				if (str != null) {
					((OMTrafficLight)result).setJunction(
							(OMRoadJunction)elementsById.get(Long.valueOf(str)));
				}
				
				// Link traffic light to traffic lane;
				final List<Element> children = xmlElement.getChildren("Line");
				for (final Element child: children) {
					final ITrafficLightLine ln
						= (ITrafficLightLine)elementsById.get(Long.valueOf(child.getText()));
					// A Line id that is not in the map is logged and skipped, so the lane list
					// keeps only lines that were found. An unknown Junction id, by contrast, is
					// set as null.
					if (ln != null)
						((OMTrafficLight)result).getLines().add(ln);
					else
						Logger.error("ITrafficLightLine was not found by id and will be ignored");
				}	
				
			// Link stopLine
			} else if (result instanceof OMRoadStopline) {

				// Link stopLine to junction
				str = xmlElement.getChildText("Junction");
				// As with traffic lights, an unknown Junction id sets a null junction rather than
				// being reported.
				if (str != null) {
					((OMRoadStopline)result).setJunction(
							(OMRoadJunction)elementsById.get(Long.valueOf(str)));
				}
				
			// Link railroad switch
			} else if (result instanceof OMRailroadSwitch) {

				// Link switch the switching rail track
				str = xmlElement.getChildText("SwitchingTrack");
				if (str != null) {
					((OMRailroadSwitch)result).setSwitchingTrack(
							(OMRailTrack)elementsById.get(Long.valueOf(str)));
				}

			}
			
		}
			
	}
	
	private void linkStateChartElements(
			final OMActiveObjectClass cls,
			final Map<Element, OMAbstractStateChartElement> elementMap
	) {
		
		// Links are loaded in the iteration order of the map that is passed in.
		for (final Map.Entry<Element, OMAbstractStateChartElement> en : elementMap.entrySet()) {
			
			loadStateChartLinks(
				en.getKey(), 
				en.getValue(), 
				cls
			);	
			
		}
	
	}
	
	private void linkActionElements(
			final OMActiveObjectClass cls,
			final Map<Element, OMAbstractActionElement> elementMap
	) {
		
		for (final Map.Entry<Element, OMAbstractActionElement> en : elementMap.entrySet()) {
			
			loadActionLinks(
				en.getKey(), 
				en.getValue(), 
				cls
			);	
			
		}
	
	}

	/**
	 * Finds 3D camera with specified name inside given list of model elements.
	 * @param elements List of model elements where camera should be found.
	 * @param cameraName Camera's name.
	 * 
	 * @return Instance of 3D camera or {@code null} if camera
	 *         with given name was not found.
	 */
	private OMCamera3D findCamera3D(final List<OMAbstractModelElement> elements, final String cameraName) {
		
		OMCamera3D camera = null;
		
		for (final OMAbstractModelElement element : elements) {
			            
			if (element instanceof OMCamera3D) {
				// Elements excluded from the build are skipped. The search returns the first match
				// in list order and descends depth-first into groups and levels. cameraName must
				// not be null, because equals is called on it.
				if (!element.isExcludeFromBuild() && cameraName.equals(((OMCamera3D)element).getName())) {
					camera = (OMCamera3D)element;
					break;
				}
			} else if (element instanceof OMGroup || element instanceof OMLevel) {
				// The cast relies on OMGroup and OMLevel both being IOrderableContainer instances.
				camera = findCamera3D((IOrderableContainer) element, cameraName);
				if (camera != null) {
					break;
				}
			}
		}
		return camera;
	}
	
	/**
	 * Finds 3D camera with specified name inside given container.
	 * @param element Model element where camera should be found.
	 * @param cameraName Camera's name.
	 * 
	 * @return Instance of 3D camera or {@code null} if camera
	 *         with given name was not found.
	 */
	private OMCamera3D findCamera3D(final IOrderableContainer element, final String cameraName) {
		
		OMCamera3D camera = null;
		
		// The list is cast through a raw List so its elements can be treated as animation layer
		// elements. A child of any other type would fail on this cast.
		for (final OMAbstractAnimationLayerElement child : (List<OMAbstractAnimationLayerElement>) (List) element.getAnimationLayerElements()) {
			            
			if (child instanceof OMCamera3D) {
				if (!child.isExcludeFromBuild() && cameraName.equals(child.getName())) {
					camera = (OMCamera3D)child;
					break;
				}
			} else if (child instanceof OMGroup || child instanceof OMLevel) {
				camera = findCamera3D((IOrderableContainer) child, cameraName);
				if (camera != null) {
					break;
				}
			}
		}
		return camera;
	}

    /**
     * Loads a space markup element and adds it to the destination list.
     * When a binding list is given, the source element is recorded with the loaded element.
     *
     * @param element The element to be loaded.
     */
    private void loadSpaceElement(Element element, List<OMAbstractModelElement> destination, List<Pair<Element, OMAbstractModelElement>> bindings) {
        // Each branch returns the built element or null; a null result leaves both the destination
        // and the binding list untouched, so a reader that declines an element produces no entry
        // at all.
        OMAbstractModelElement modelElement = null;
        final String name = element.getName();
        ClassTag tag = ClassTag.parse(name);
        switch (tag) {
            case Path -> modelElement = readPath(element);
            case PointNode -> modelElement = readPointNode(element);
            case RectangleNode -> modelElement = readRectangleNode(element, bindings);
            case PolygonNode -> modelElement = readPolygonNode(element, bindings);
            case Attractor -> modelElement = readAttractor(element);
            case Wall -> modelElement = readWall(element);
            case RectangleWall -> modelElement = readRectangleWall(element);
            case OvalWall -> modelElement = readOvalWall(element);
            case Network -> modelElement = readNetwork(element, bindings);
            case RoadNetwork -> modelElement = readRoadNetwork(element, bindings);
            case RailTrack -> modelElement = readRailTrack(element, bindings);
            case RailroadSwitch -> modelElement = readRailroadSwitch(element);
            case Railyard -> modelElement = readRailyard(element, bindings);
            case RailStopline -> modelElement = readRailStopline(element);
            case GISPoint -> modelElement = loadGISPoint(element);
            case GISRoute -> modelElement = loadGISRoute(element);
            case GISRegion -> modelElement = loadGISRegion(element);
            case GISNetwork -> modelElement = loadGISNetwork(element, bindings);
            case StorageTank -> modelElement = loadStorageTank(element, bindings);
            case Pipe -> modelElement = loadPipe(element, bindings);
            case BulkConveyorBelt -> modelElement = loadBulkConveyorBelt(element, bindings);

            // Storage is the one reader that receives the destination list instead of the
            // bindings, so it can see or extend the elements already loaded at this level.
            case PalletRack -> modelElement = readStorage(element, destination);
            case Road -> modelElement = readRoad(element, bindings);
            case RoadStopline -> modelElement = readRoadStopline(element);
            case RoadJunction -> modelElement = readRoadJunction(element, bindings);
            case LaneConnector -> modelElement = readLaneConnector(element);
            case BusStop -> modelElement = readBusStop(element);
            case ParkingLot -> modelElement = readParkingLot(element);
            case TargetLine -> modelElement = loadTargetLine(element);
            case FlowStatistics -> modelElement = loadFlowStatistics(element);
            case DensityMap -> modelElement = readDensityMap(element);
            case Pathway -> modelElement = readPathway(element);
            case ServicePoint -> modelElement = loadServicePoint(element);
            case ServiceLine -> modelElement = loadServiceLine(element);
            case QueueLine -> modelElement = loadQueueLine(element);
            case ServiceWithArea -> modelElement = loadServiceWithArea(element, bindings);
            case ServiceWithLine -> modelElement = loadServiceWithLine(element, bindings);
            case EscalatorGroup -> modelElement = loadEscalatorGroup(element, bindings);
            case QueueSerpentine -> modelElement = loadQueueSerpentine(element, bindings);
            case Escalator -> modelElement = loadEscalator(element, bindings);

            case ConveyorNetwork -> modelElement = parseConveyorNetwork(element, bindings);
            case Conveyor -> modelElement = buildConveyor(element, bindings);
            case PositionOnConveyor -> modelElement = buildPositionOnConveyor(element);
            case ConveyorSimpleStation -> modelElement = buildConveyorSimpleStation(element);
            case ConveyorSpur -> modelElement = buildConveyorSpur(element);
            case TurnStation -> modelElement = buildTurnStation(element);
            case Turntable -> modelElement = buildTurntable(element);
            case TransferTable -> modelElement = buildTransferTable(element);
            case CustomStation -> modelElement = buildCustomStation(element);
            case ConveyorPointNode -> modelElement = buildConveyorPointNode(element);
            case NetworkPort -> modelElement = buildNetworkPort(element);
            case Crane -> modelElement = loadJibCrane(element);
            case OverheadCrane -> modelElement = loadOverheadCrane(element,bindings);
            case Robot -> modelElement = loadRobot(element);
            case RackStorage -> modelElement = loadRackStorage(element, bindings);
            case OverheadCraneBridge -> modelElement = loadOverheadCraneBridge(element);
            case StackerCraneSystem -> modelElement = loadStackerCraneSystem(element, bindings);
            case StackerCrane -> modelElement = loadStackerCrane(element);
            case Lift -> modelElement = buildLift(element);
            case Elevator -> modelElement = buildElevator(element);
            case LevelGate -> modelElement = loadLevelGate(element);
            // Three names fall outside the parsed tags and are read exactly like an existing tag.
            // "RectangleArea" and "PolygonArea" use the same readers as RectangleNode and
            // PolygonNode, and "ConveyorSplitMerge" is built like ConveyorSpur. Any other
            // name is logged and skipped rather than failing the whole load.
            default -> {
                if (name.equals("RectangleArea")) {
                    modelElement = readRectangleNode(element, bindings);
                } else if (name.equals("PolygonArea")) {
                    modelElement = readPolygonNode(element, bindings);
                } else if (name.equals("ConveyorSplitMerge")) {
                    modelElement = buildConveyorSpur(element);
                } else {
                    Logger.warning("Unsupported space markup element tag: %s", name);
                }
            }
        }

        // Add the loaded element, if one has been created.
        if (modelElement != null) {
            // The element is appended before its binding is recorded, so both lists keep the same
            // relative order of loaded elements.
            destination.add(modelElement);

            // The binding list is optional; passing null loads the elements without recording
            // which source element produced each one.
            if (bindings != null) {
                bindings.add(new Pair<>(element, modelElement));
            }
        }
    }

    /**
     * Every child element is optional, and an absent child leaves the property as the new
     * RackStorage created it. Text that is present must parse. An enum name that matches no
     * constant makes valueOf throw IllegalArgumentException, and an empty or non-numeric number
     * makes parseInt or parseFloat throw NumberFormatException. A boolean never fails: any text
     * other than "true", in any letter case, reads as false.
     */
    private OMRackStorage loadRackStorage(Element source, List<Pair<Element, OMAbstractModelElement>> resolver) {
        OMRackStorage result = new RackStorage();

        // Common markup attributes are read first, so the rack-specific values below are applied
        // on top of them.
        readMarkupAttributes(result, source);

        // Height
        IUnitValue height = SerializationUtils.processUnitValue(source.getChild("Height"));
        if (height != null) {
            result.setHeight(height);
        }

        // Width
        IUnitValue width = SerializationUtils.processUnitValue(source.getChild("Width"));
        if (width != null) {
            result.setWidth(width);
        }

        // LeftPassage
        IUnitValue leftPassage = SerializationUtils.processUnitValue(source.getChild("LeftPassage"));
        if (leftPassage != null) {
            // The LeftPassage child is stored as the access zone.
            result.setAccessZone(leftPassage);
        }

        // CellWidth
        IUnitValue cellWidth = SerializationUtils.processUnitValue(source.getChild("CellWidth"));
        if (cellWidth != null) {
            result.setCellWidth(cellWidth);
        }

        // AisleWidth
        IUnitValue aisleWidth = SerializationUtils.processUnitValue(source.getChild("AisleWidth"));
        if (aisleWidth != null) {
            result.setAisleWidth(aisleWidth);
        }

        // SlotDepth
        IUnitValue slotDepth = SerializationUtils.processUnitValue(source.getChild("SlotDepth"));
        if (slotDepth != null) {
            result.setSlotDepth(slotDepth);
        }

        // RackType
        String rackType = source.getChildText("RackType");
        if (rackType != null) {
            result.setRackType(RackTypeEnum.valueOf(rackType));
        }

        // VisibleCode
        SerializationUtils.parseString(source, "VisibleCode", result::setVisibleCode);

        // SkuFlow
        String skuFlow = source.getChildText("SkuFlow");
        if (skuFlow != null) {
            result.setSkuFlowType(RackSkuFlowTypeEnum.valueOf(skuFlow));
        }

        // Configuration
        String configuration = source.getChildText("Configuration");
        if (configuration != null) {
            result.setRackConfigurationType(RackConfigurationTypeEnum.valueOf(configuration));
        }

        // Rotation
        String rotation = source.getChildText("Rotation");
        if (rotation != null) {
            // Rotation is parsed as a float, while Angle below is parsed as a double and stored as
            // the tilt angle.
            result.setRotation(Float.parseFloat(rotation));
        }

        // NumberOfCells
        String numberOfCells = source.getChildText("NumberOfCells");
        if (numberOfCells != null) {
            // NumberOfCells is stored as the number of cells per slot.
            result.setNumberOfCellsPerSlot(Integer.parseInt(numberOfCells));
        }

        // NumberOfShelves
        String numberOfShelves = source.getChildText("NumberOfShelves");
        if (numberOfShelves != null) {
            result.setNumberOfShelves(Integer.parseInt(numberOfShelves));
        }

        // ShelfHeight
        IUnitValue shelfHeight = SerializationUtils.processUnitValue(source.getChild("ShelfHeight"));
        if (shelfHeight != null) {
            result.setShelfHeight(shelfHeight);
        }

        // BaysDefinition
        String baysDefinition = source.getChildText("BaysDefinition");
        if (baysDefinition != null) {
            result.setBayDefinitionType(StorageBaysDefinitionTypeEnum.valueOf(baysDefinition));
        }

        // NumberOfBays
        String numberOfBays = source.getChildText("NumberOfBays");
        if (numberOfBays != null) {
            result.setNumberOfBays(Integer.parseInt(numberOfBays));
        }

        // UnitsDefinition
        String unitDefinition = source.getChildText("UnitsDefinition");
        if (unitDefinition != null) {
            result.setUnitsDefinitionType(StorageUnitsDefinitionTypeEnum.valueOf(unitDefinition));
        }

        // NumberOfUnits
        String numberOfUnits = source.getChildText("NumberOfUnits");
        if (numberOfUnits != null) {
            result.setNumberOfUnits(Integer.parseInt(numberOfUnits));
        }

        // IsObstacle
        String isObstacle = source.getChildText("IsObstacle");
        if (isObstacle != null) {
            result.setObstacle(Boolean.parseBoolean(isObstacle));
        }

        // FillColor
        Element fillColor = source.getChild("FillColor");
        if (fillColor != null){
            // The numeric FillColor and the textual FillColorCode are read independently, so a
            // source may set either one or both.
            result.setFillColor(parseInteger(fillColor));
        }

        // FillColorCode
        String fillColorCode = source.getChildText("FillColorCode");
        if(fillColorCode != null){
            result.setFillColorCode(fillColorCode);
        }

        // LineColor
        Element lineColor = source.getChild("LineColor");
        if (lineColor != null){
            result.setLineColor(parseInteger(lineColor));
        }

        // LineColorCode
        String lineColorCode = source.getChildText("LineColorCode");
        if(lineColorCode != null){
            result.setLineColorCode(lineColorCode);
        }

        // PlaceAtSides
        String placeAtSides = source.getChildText("PlaceAtSides");
        if(placeAtSides != null){
            result.setPlaceSingleRacksAtSides(Boolean.parseBoolean(placeAtSides));
        }

        // OddAtTheLeft
        String oddAtTheLeft = source.getChildText("OddAtTheLeft");
        if(oddAtTheLeft != null){
            result.setOddRackAtTheLeft(Boolean.parseBoolean(oddAtTheLeft));
        }

        // DrawLegs
        String drawLegs = source.getChildText("DrawLegs");
        if(drawLegs != null){
            result.setDrawLegs(Boolean.parseBoolean(drawLegs));
        }

        // CellsBetweenLegs
        String cellsBetweenLegs = source.getChildText("CellsBetweenLegs");
        if(cellsBetweenLegs != null){
            // CellsBetweenLegs is stored as the number of bays between legs.
            result.setBaysBetweenLegs(Integer.parseInt(cellsBetweenLegs));
        }

        // SimplifiedAnimation
        String isSimplifiedAgentAnimation = source.getChildText("SimplifiedAnimation");
        if(isSimplifiedAgentAnimation != null){
            result.setSimplifiedAgentAnimation(Boolean.parseBoolean(isSimplifiedAgentAnimation));
        }

        // Angle
        String angle = source.getChildText("Angle");
        if(angle != null){
            result.setTiltAngle(Double.parseDouble(angle));
        }

        // Flipped
        String flipped = source.getChildText("Flipped");
        if(flipped != null) {
            result.setFlipped(Boolean.parseBoolean(flipped));
        }

        // ServiceType
        SerializationUtils.parseString(source, "ServiceType", result::setServiceType);

        // Children are read after ServiceType, which the check below needs. Only the first
        // stacker crane system among them is kept, linked both ways with the rack storage.
        List<OMAbstractModelElement> children = new ArrayList<>();
        readNestedElements(source, children, resolver);
        OMStackerCraneSystem system = children.stream().filter(OMStackerCraneSystem.class::isInstance)
                .map(OMStackerCraneSystem.class::cast).findFirst().orElse(null);
        if (system != null) {
            system.setStorage(result);
            result.setStackerCraneSystem(system);
        } else if (!"EXTERNAL".equals(result.getServiceType())) {
            Logger.error("Error loading StackerCraneSystem for %s", result);
        }

		return result;
	}

    /**
     * Reads the crane's own properties first and its nested markup elements afterwards. As in the
     * other loaders, a child that is absent leaves the default, and enum or number text that does
     * not parse throws.
     */
    private OMAbstractGraphicalElement loadOverheadCrane(Element source, List<Pair<Element, OMAbstractModelElement>> resolver) {
        OMOverheadCrane result = new OverheadCrane();

        // Only the graphical-element attributes are read here; the rack storage reads the markup
        // attributes instead.
        readGraphicalElement(result, source);

        // RunwayLength
        IUnitValue runwayLength = SerializationUtils.processUnitValue(source.getChild("RunwayLength"));
        if (runwayLength != null) {
            result.setRunwayLength(runwayLength);
        }

        // CraneWidth
        IUnitValue craneWidth = SerializationUtils.processUnitValue(source.getChild("CraneWidth"));
        if (craneWidth != null) {
            result.setCraneWidth(craneWidth);
        }

        // CraneHeight
        IUnitValue craneHeight = SerializationUtils.processUnitValue(source.getChild("CraneHeight"));
        if (craneHeight != null) {
            result.setCraneHeight(craneHeight);
        }

        // BridgeWidth
        IUnitValue bridgeWidth = SerializationUtils.processUnitValue(source.getChild("BridgeWidth"));
        if (bridgeWidth != null) {
            result.setBridgeWidth(bridgeWidth);
        }

        // SafetyGap
        IUnitValue bridgeSafetyGap = SerializationUtils.processUnitValue(source.getChild("SafetyGap"));
        if (bridgeSafetyGap != null) {
            result.setBridgeSafetyGap(bridgeSafetyGap);
        }

        // Rotation
        String rotation = source.getChildText("Rotation");
        if (rotation != null) {
            result.setRotation(Float.parseFloat(rotation));
        }

        // CraneType
        String craneType = source.getChildText("CraneType");
        if (craneType != null) {
            // The crane type name must match an OverheadCraneType constant exactly, or valueOf
            // throws IllegalArgumentException.
            result.setType(OverheadCraneType.valueOf(craneType));
        }

        // GirderType
        String girderType = source.getChildText("GirderType");
        if (girderType != null) {
            result.setGirderType(OverheadCraneGirderType.valueOf(girderType));
        }

        // IsObstacle
        String isObstacle = source.getChildText("IsObstacle");
        if (isObstacle != null) {
            result.setObstacle(Boolean.parseBoolean(isObstacle));
        }

        // TrolleyColor
        Element trolleyColor = source.getChild("TrolleyColor");
        if (trolleyColor != null){
            result.setTrolleyColor(parseInteger(trolleyColor));
        }

        // TrolleyColorCode
        String trolleyColorCode = source.getChildText("TrolleyColorCode");
        if (trolleyColorCode != null) {
            result.setTrolleyColorCode(trolleyColorCode);
        }

        // Color
        Element color = source.getChild("Color");
        if (color != null){
            result.setColor(parseInteger(color));
        }

        // ColorCode
        String colorCode = source.getChildText("ColorCode");
        if (colorCode != null) {
            result.setColorCode(colorCode);
        }

        // Markup Elements
        List<OMAbstractModelElement> childResolver = new ArrayList<>();

        // Nested markup is read into a local list and then attached to the crane in read order.
        // The outer resolver is passed through, so bindings for the nested elements land in the
        // same list as the crane's own. The crane itself is bound by the caller only after this
        // method returns, so its binding comes after those of its children.
        readNestedElements(source, childResolver, resolver);
        for (OMAbstractModelElement modelElement : childResolver) {
            result.addModelElement(modelElement);
        }

        // UsdHookPath
        String usdHookPath = source.getChildText("UsdHookPath");
        if (usdHookPath != null) {
            result.setUsdHookPath(usdHookPath);
        }

        // UsdBridgePath
        String usdBridgePath = source.getChildText("UsdBridgePath");
        if (usdBridgePath != null) {
            result.setUsdBridgePath(usdBridgePath);
        }

        // UsdTrolleyPath
        String usdTrolleyPath = source.getChildText("UsdTrolleyPath");
        if (usdTrolleyPath != null) {
            result.setUsdTrolleyPath(usdTrolleyPath);
        }

		return result;
	}

    /**
     * Reads the crane bridge element that the dispatcher maps from the OverheadCraneBridge tag.
     */
    private OMAbstractGraphicalElement loadOverheadCraneBridge(Element source) {
        OMOverheadCraneBridge result = new OverheadCraneBridge();
        readGraphicalElement(result, source);

        // Color
        Element color = source.getChild("Color");
        if (color != null){
            result.setColor(parseInteger(color));
        }

        // ColorCode
        String colorCode = source.getChildText("ColorCode");
        if (colorCode != null) {
            result.setColorCode(colorCode);
        }

        // BridgeLocation
        IUnitValue bridgeLocation = SerializationUtils.processUnitValue(source.getChild("BridgeLocation"));
        if (bridgeLocation != null) {
            // BridgeLocation is stored as the bridge's parking position.
            result.setParkingPosition(bridgeLocation);
        }

        // TrolleyLocation
        IUnitValue trolleyLocation = SerializationUtils.processUnitValue(source.getChild("TrolleyLocation"));
        if (trolleyLocation != null) {
            result.setTrolleyLocation(trolleyLocation);
        }

		return result;
	}

    /**
     * The three colors have no matching color code tags in this loader, unlike the cranes.
     */
    private OMAbstractGraphicalElement loadStackerCraneSystem(final Element root,
            final List<Pair<Element, OMAbstractModelElement>> loaded) {
        final OMStackerCraneSystem element = new StackerCraneSystem();
        readGraphicalElement(element, root);

        final Element trolleyColor = root.getChild("TrolleyColor");
        if (trolleyColor != null) {
            element.setTrolleyColor(parseInteger(trolleyColor));
        }

        final Element frameColor = root.getChild("FrameColor");
        if (frameColor != null) {
            element.setFrameColor(parseInteger(frameColor));
        }

        final Element railColor = root.getChild("RailColor");
        if (railColor != null) {
            element.setRailColor(parseInteger(railColor));
        }

        IUnitValue railOffset = SerializationUtils.processUnitValue(root.getChild("RailOffset"));
        if (railOffset != null) {
            element.setRailOffset(railOffset);
        }

        IUnitValue baseLength = SerializationUtils.processUnitValue(root.getChild("BaseLength"));
        if (baseLength != null) {
            element.setBaseLength(baseLength);
        }

        IUnitValue craneOffset = SerializationUtils.processUnitValue(root.getChild("CraneOffset"));
        if (craneOffset != null) {
            element.setCraneOffset(craneOffset);
        }

        IUnitValue liftHeight =
                SerializationUtils.processUnitValue(root.getChild("InitialLiftHeight"));
        if (liftHeight != null) {
            element.setInitialLiftHeight(liftHeight);
        }
        // CraneType here selects the mast type of the stacker crane. It is a different enum from
        // the jib and overhead crane types, and the same tag name is parsed differently in each
        // loader.
        final String craneType = root.getChildText("CraneType");
        if (craneType != null) {
            element.setCraneType(StackerCraneMastTypeEnum.valueOf(craneType));
        }
        final String ioSystemType = root.getChildText("IOSystemType");
        if (ioSystemType != null) {
            element.setInputOutputSystemType(StackerCraneIOSystemTypeEnum.valueOf(ioSystemType));
        }
        // Input and output locations share one enum but are read from separate tags. Either may be
        // absent on its own.
        final String inputSystem = root.getChildText("InputSystemLocation");
        if (inputSystem != null) {
            element.setInputSystemLocation(StackerCraneIOSystemLocationEnum.valueOf(inputSystem));
        }

        final String outputSystem = root.getChildText("OutputSystemLocation");
        if (outputSystem != null) {
            element.setOutputSystemLocation(StackerCraneIOSystemLocationEnum.valueOf(outputSystem));
        }

        SerializationUtils.parseBoolean(root, "IsObstacle", element::setObstacle);

        // All children are attached to the system without any filtering by type.
        final List<OMAbstractModelElement> children = new ArrayList<>();
        readNestedElements(root, children, loaded);
        for (OMAbstractModelElement child : children) {
            element.addModelElement(child);
        }
        return element;
    }

    /**
     * The common graphical properties and the obstacle flag are read.
     */
    private OMAbstractGraphicalElement loadStackerCrane(final Element root) {
        final StackerCrane element = new StackerCrane();
        readGraphicalElement(element, root);
        SerializationUtils.parseBoolean(root, "IsObstacle", element::setObstacle);
        return element;
    }

    /**
     * Reads the element that the dispatcher maps from the Crane tag. Its CraneType text is
     * resolved against JibCraneType, not OverheadCraneType.
     */
    private OMAbstractGraphicalElement loadJibCrane(Element source) {
        OMCrane result = new Crane();
        readGraphicalElement(result, source);

        // JibLength
        IUnitValue jibLength = SerializationUtils.processUnitValue(source.getChild("JibLength"));
        if (jibLength != null) {
            result.setJibLength(jibLength);
        }

        // CraneHeight
        IUnitValue craneHeight = SerializationUtils.processUnitValue(source.getChild("CraneHeight"));
        if (craneHeight != null) {
            result.setCraneHeight(craneHeight);
        }

        // TrolleyLocation
        IUnitValue trolleyLocation = SerializationUtils.processUnitValue(source.getChild("TrolleyLocation"));
        if (trolleyLocation != null) {
            result.setTrolleyLocation(trolleyLocation);
        }

        // CabinColor
        Element cabinColor = source.getChild("CabinColor");
        if (cabinColor != null) {
            result.setCabinColor(parseInteger(cabinColor));
        }

        // CabinColorCode
        String cabinColorCode = source.getChildText("CabinColorCode");
        if (cabinColorCode != null) {
            result.setCabinColorCode(cabinColorCode);
        }

        // Color
        Element color = source.getChild("Color");
        if (color != null) {
            result.setColor(parseInteger(color));
        }

        // ColorCode
        String colorCode = source.getChildText("ColorCode");
        if (colorCode != null) {
            result.setColorCode(colorCode);
        }

        // BlockedZoneEnabled
        String blockedZoneEnabled = source.getChildText("BlockedZoneEnabled");
        if (blockedZoneEnabled != null) {
            result.setBlockedZoneEnabled(Boolean.parseBoolean(blockedZoneEnabled));
        }

        // BlockedZoneAngle
        String blockedZoneAngle = source.getChildText("BlockedZoneAngle");
        if (blockedZoneAngle != null) {
            // The blocked-zone angles and the jib angle are plain doubles, not unit values, so no
            // unit is read from the source for them.
            result.setBlockedZoneAngle(Double.parseDouble(blockedZoneAngle));
        }

        // BlockedZoneStartAngle
        String blockedZoneStartAngle = source.getChildText("BlockedZoneStartAngle");
        if (blockedZoneStartAngle != null) {
            result.setBlockedZoneStartAngle(Double.parseDouble(blockedZoneStartAngle));
        }

        // JibAngle
        String jibAngle = source.getChildText("JibAngle");
        if (jibAngle != null) {
            result.setJibAngle(Double.parseDouble(jibAngle));
        }

        // CraneType
        String craneType = source.getChildText("CraneType");
        if (craneType != null) {
            result.setType(JibCraneType.valueOf(craneType));
        }

        // IsObstacle
        String isObstacle = source.getChildText("IsObstacle");
        if (isObstacle != null) {
            result.setObstacle(Boolean.parseBoolean(isObstacle));
        }

        // UsdHookPath
        String usdHookPath = source.getChildText("UsdHookPath");
        if (usdHookPath != null) {
            result.setUsdHookPath(usdHookPath);
        }

        // UsdJibPath
        String usdJibPath = source.getChildText("UsdJibPath");
        if (usdJibPath != null) {
            result.setUsdJibPath(usdJibPath);
        }

        // UsdTrolleyPath
        String usdTrolleyPath = source.getChildText("UsdTrolleyPath");
        if (usdTrolleyPath != null) {
            result.setUsdTrolleyPath(usdTrolleyPath);
        }

		return result;
	}

    /**
     * Reads a robot: its link lengths, reach, initial end-effector position, colors and blocked
     * zone. Each child is optional except Length inside each Link.
     */
    private OMAbstractGraphicalElement loadRobot(Element source) {
        OMRobot result = new Robot();
        readGraphicalElement(result, source);

        // IsObstacle
        String isObstacle = source.getChildText("IsObstacle");
        if (isObstacle != null) {
            result.setObstacle(Boolean.parseBoolean(isObstacle));
        }

        // LinksLength
        Element linksLength = source.getChild("LinksLength");
        if (linksLength != null) {
            List<RobotLink> jointList = new ArrayList<>();
            // Every Link must carry a Length. A missing Length passes null to Double.parseDouble,
            // which throws NullPointerException, and a non-numeric one throws
            // NumberFormatException. A missing Name is kept as null.
            for (Element point : linksLength.getChildren("Link")) {
                // Name
                String name = point.getChildText("Name");
                // Length
                Double length = Double.parseDouble(point.getChildText("Length"));
                jointList.add(new RobotLink(name, length));
            }
            // A present but empty LinksLength element still replaces the links with an empty list.
            // Only a missing LinksLength leaves the existing links unchanged.
            result.setLinksLength(jointList);
        }

        // MaximumArmReach
        IUnitValue maximumArmReach = SerializationUtils.processUnitValue(source.getChild("MaximumArmReach"));
        if (maximumArmReach != null) {
            result.setMaximumArmReach(maximumArmReach);
        }

        // InitialEndEffectorX
        String initialEndEffectorX = source.getChildText("InitialEndEffectorX");
        if (initialEndEffectorX != null) {
            result.setInitialEndEffectorX(Double.parseDouble(initialEndEffectorX));
        }

        // InitialEndEffectorY
        String initialEndEffectorY = source.getChildText("InitialEndEffectorY");
        if (initialEndEffectorY != null) {
            result.setInitialEndEffectorY(Double.parseDouble(initialEndEffectorY));
        }

        // InitialEndEffectorZ
        String initialEndEffectorZ = source.getChildText("InitialEndEffectorZ");
        if (initialEndEffectorZ != null) {
            result.setInitialEndEffectorZ(Double.parseDouble(initialEndEffectorZ));
        }

        // LinksColor
        Integer color = parseInteger(source.getChild("LinksColor"));
        if (color != null){
            result.setLinksColor(color);
        }

        // LinksColorCode
        String linksColorCode = source.getChildText("LinksColorCode");
        if (linksColorCode != null) {
            result.setLinksColorCode(linksColorCode);
        }

        // EndEffectorColor
        Integer endEffectorColor = parseInteger(source.getChild("EndEffectorColor"));
        if (endEffectorColor != null){
            result.setEndEffectorColor(endEffectorColor);
        }

        // EndEffectorColorCode
        String endEffectorColorCode = source.getChildText("EndEffectorColorCode");
        if (endEffectorColorCode != null) {
            result.setEndEffectorColorCode(endEffectorColorCode);
        }

        // BlockedZoneEnabled
        String blockedZoneEnabled = source.getChildText("BlockedZoneEnabled");
        if (blockedZoneEnabled != null) {
            result.setBlockedZoneEnabled(Boolean.parseBoolean(blockedZoneEnabled));
        }

        // BlockedZoneAngle
        String blockedZoneAngle = source.getChildText("BlockedZoneAngle");
        if (blockedZoneAngle != null) {
            result.setBlockedZoneAngle(Double.parseDouble(blockedZoneAngle));
        }

        // BlockedZoneStartAngle
        String blockedZoneStartAngle = source.getChildText("BlockedZoneStartAngle");
        if (blockedZoneStartAngle != null) {
            result.setBlockedZoneStartAngle(Double.parseDouble(blockedZoneStartAngle));
        }

		return result;
	}

    /**
     * Shared fluid markup properties are applied first, then diameter and height. Here these are
     * plain doubles parsed with Double.valueOf, which throws NumberFormatException on empty or
     * non-numeric text.
     */
    private OMStorageTank loadStorageTank(Element source, List<Pair<Element, OMAbstractModelElement>> resolver) {
        OMStorageTank result = new StorageTank();
        applyFluidMarkupProperties(result, source);

        String diameter = source.getChildText("Diameter");
        if (diameter != null) {
            result.setDiameter(Double.valueOf(diameter));
        }

        String height = source.getChildText("Height");
        if (height != null) {
            result.setHeight(Double.valueOf(height));
        }

        return result;
    }

    private OMPipe loadPipe(Element source, List<Pair<Element, OMAbstractModelElement>> resolver) {
        OMPipe result = new Pipe();
        applyFluidMarkupProperties(result, source);

        String diameter = source.getChildText("Diameter");
        if (diameter != null) {
            result.setDiameter(Double.valueOf(diameter));
        }

        // The 3D point list is applied only when readPointList3D returns one, so a pipe without
        // points keeps its default list.
        OMPointList3D pointList = readPointList3D(source);
        if (pointList != null) {
            result.setPointList(pointList);
        }

        return result;
    }

    /**
     * A bulk conveyor belt gets the shared fluid properties, then width, points and stand
     * settings. An absent StandsLevel leaves the default level even when DrawStands is true.
     */
    private OMBulkConveyorBelt loadBulkConveyorBelt(Element source, List<Pair<Element, OMAbstractModelElement>> resolver) {
        OMBulkConveyorBelt result = new BulkConveyorBelt();
        applyFluidMarkupProperties(result, source);

        String width = source.getChildText("Width");
        if (width != null) {
            result.setWidth(Double.valueOf(width));
        }

        OMPointList3D pointList = readPointList3D(source);
        if (pointList != null) {
            result.setPointList(pointList);
        }

        String drawStands = source.getChildText("DrawStands");
        if (drawStands != null) {
            result.setDrawStands(Boolean.parseBoolean(drawStands));
        }

        String standsLevel = source.getChildText("StandsLevel");
        if (standsLevel != null) {
            result.setStandsLevel(Double.parseDouble(standsLevel));
        }

        return result;
    }

    /**
     * Common setup shared by tanks, pipes and belts: markup attributes, then line color, then line
     * material. Callers run it before their own fields so that those fields are applied
     * afterwards.
     */
    private void applyFluidMarkupProperties(OMAbstractFluidMarkup element, Element source) {
        readMarkupAttributes(element, source);
        readLineColor(source, element);
        readLineMaterial(source, element);
    }

  private OMGISNetwork loadGISNetwork(Element p, List<Pair<Element, OMAbstractModelElement>> elementsWithAttachedRefs) {
    GISNetwork originNetwork = new GISNetwork();
    applyNetwork(p, elementsWithAttachedRefs, originNetwork);
    return originNetwork;
  }

  /**
   * Common loader for ServiceWithArea and ServiceWithLine. It reads the markup attributes,
   * Z, service colour and nested elements into the given object.
   */
  private void loadServices(Element p, List<Pair<Element, OMAbstractModelElement>> elementsWithAttachedRefs, OMServices services) {
    readMarkupAttributes(services, p);
    // A Z value that is not a number is printed and skipped, so loading continues with the
    // object's default Z.
    try {
      String zStr = p.getChildText("Z");
      if (zStr != null) {
        services.setZ(Double.parseDouble(zStr));
      }
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }

    Element serviceColor = p.getChild("ServiceColor");
    if (serviceColor != null) {
      services.setServiceColor(parseInteger(serviceColor));
    }

    // Nested elements are collected first and then added in document order. Any attached
    // references found while reading them go into elementsWithAttachedRefs.
    List<OMAbstractModelElement> nested = new ArrayList<>();
    readNestedElements(p, nested, elementsWithAttachedRefs);
    for (OMAbstractModelElement nestedObject : nested) {
      services.addModelElement(nestedObject);
    }
  }

  private OMAbstractGraphicalElement loadServiceWithArea(Element p, List<Pair<Element, OMAbstractModelElement>> elementsWithAttachedRefs) {
    ServiceWithArea servicesWithArea = new ServiceWithArea();
    loadServices(p, elementsWithAttachedRefs, servicesWithArea);
    return servicesWithArea;
  }


  /**
   * Builds a ServiceWithLine from the shared service data plus queue colours, type, direction and
   * queue-choice settings. Each optional child is applied only when present.
   */
  private OMAbstractGraphicalElement loadServiceWithLine(Element p, List<Pair<Element, OMAbstractModelElement>> elementsWithAttachedRefs) {
    OMServiceWithLine servicesWithLine = new ServiceWithLine();
    loadServices(p, elementsWithAttachedRefs, servicesWithLine);


    Element queueColor = p.getChild("QueueColor");
    if (queueColor != null) {
      servicesWithLine.setQueueColor(parseInteger(queueColor));
    }
    Element reverseQueueColor = p.getChild("ReverseQueueColor");
    if (reverseQueueColor != null) {
      servicesWithLine.setReverseQueueColor(parseInteger(reverseQueueColor));
    }

    // The three older type names "delay", "delayPassThrough" and "delayPassThroughReversed" decide
    // both the service type and the direction. When one of them matches, a Bidirectional child in
    // the same element is ignored so it cannot override that direction.
    boolean readBidirectionalFromXML = true;
    String typeStr = p.getChildText("Type");
    if (typeStr != null) {
      // "delay" maps to a POINT service that only works in one direction.
      if ("delay".equals(typeStr)) {
        servicesWithLine.setServiceType(ServiceWithLineTypeEnum.POINT);
        servicesWithLine.setBidirectional(false);
        readBidirectionalFromXML = false;
      } else if ("delayPassThrough".equals(typeStr)) {
        servicesWithLine.setServiceType(ServiceWithLineTypeEnum.LINEAR);
        servicesWithLine.setBidirectional(false);
        readBidirectionalFromXML = false;
      } else if ("delayPassThroughReversed".equals(typeStr)) {
        servicesWithLine.setServiceType(ServiceWithLineTypeEnum.LINEAR);
        servicesWithLine.setBidirectional(true);
        readBidirectionalFromXML = false;
      } else {
        // Any other Type text must be the exact name of a ServiceWithLineTypeEnum constant.
        // Otherwise valueOf throws IllegalArgumentException and this load stops.
        servicesWithLine.setServiceType(ServiceWithLineTypeEnum.valueOf(typeStr));
      }
    }

    // This runs only for enum-named types or when Type is absent. A missing Bidirectional child
    // leaves the object's own default.
    if (readBidirectionalFromXML) {
      String bidirectionalStr = p.getChildText("Bidirectional");
      if (bidirectionalStr != null) {
        servicesWithLine.setBidirectional(Boolean.parseBoolean(bidirectionalStr));
      }
    }

    String queueTypeStr = p.getChildText("QueueType");
    if (queueTypeStr != null) {
      servicesWithLine.setQueueType(ServiceWithLineQueueTypeEnum.valueOf(queueTypeStr));
    }
    String groupBehaviorModeStr = p.getChildText("GroupBehaviorMode");
    if (groupBehaviorModeStr != null) {
      servicesWithLine.setGroupBehaviorMode(ServiceGroupBehaviorModeEnum.valueOf(groupBehaviorModeStr));
    }
    String groupBehaviorStr = p.getChildText("GroupBehavior");
    if (groupBehaviorStr != null) {
      servicesWithLine.setGroupBehavior(ServiceGroupBehaviorEnum.valueOf(groupBehaviorStr));
    }
    String waitForExitStr = p.getChildText("WaitForExit");
    if (waitForExitStr != null) {
      servicesWithLine.setWaitForExit(Boolean.parseBoolean(waitForExitStr));
    }
    String queueChoicePolicyStr = p.getChildText("QueueChoicePolicy");
    if (queueChoicePolicyStr != null) {
      servicesWithLine.setQueueChoicePolicy(ServiceQueueChoicePolicyEnum.valueOf(queueChoicePolicyStr));
    }
    String queueChoiceManualStr = p.getChildText("ManualQueueChoice");
    if (queueChoiceManualStr != null) {
      servicesWithLine.setManualQueueChoice(queueChoiceManualStr);
    }

    String queueChoicePriorityStr = p.getChildText("QueuePriorityChoice");
    if (queueChoicePriorityStr != null) {
      servicesWithLine.setQueuePriorityChoice(queueChoicePriorityStr);
    }

    String waitingAreaEnabledStr = p.getChildText("WaitingAreaEnabled");
    if (waitingAreaEnabledStr != null) {
      servicesWithLine.setWaitingAreaEnabled(Boolean.parseBoolean(waitingAreaEnabledStr));
    }
    return servicesWithLine;
  }

  /**
   * Shared by QueueLine and QueueSerpentine. Each flag is set only when its child exists, so
   * absent children keep the defaults.
   */
  private void loadQueuePath(OMAbstractQueuePath path, Element p) {
    String reversedStr = p.getChildText("Reversed");
    if (reversedStr != null) {
      path.setReversed(Boolean.parseBoolean(reversedStr));
    }
    String limitedCapacityStr = p.getChildText("LimitedCapacity");
    if (limitedCapacityStr != null) {
      path.setLimitedCapacity(Boolean.parseBoolean(limitedCapacityStr));
    }
    String capacityStr = p.getChildText("Capacity");
    if (capacityStr != null) {
      // Capacity is stored as the raw text, not parsed as a number.
      path.setCapacity(capacityStr);
    }
  }

  private OMAbstractGraphicalElement loadQueueLine(Element p) {
    OMQueueLine queueLine = new QueueLine();
    readMarkupAttributes(queueLine, p);
    loadQueuePath(queueLine, p);
    // Polyline points are read after the markup and queue-path attributes.
    readPolylinePoints(p, queueLine);
    String exceededQueuePolicyStr = p.getChildText("ExceededQueuePolicy");
    if (exceededQueuePolicyStr != null) {
      queueLine.setExceededQueuePolicy(ExceededQueuePolicyEnum.valueOf(exceededQueuePolicyStr));
    }
    return queueLine;
  }

  /**
   * Dx and Dy are parsed as doubles; a non-numeric value throws NumberFormatException.
   */
  private OMAbstractGraphicalElement loadServiceLine(Element p) {
    OMServiceLine serviceLine = new ServiceLine();
    loadServiceUnit(serviceLine, p);
    String dxStr = p.getChildText("Dx");
    if (dxStr != null) {
      serviceLine.setDX(Double.parseDouble(dxStr));
    }
    String dyStr = p.getChildText("Dy");
    if (dyStr != null) {
      serviceLine.setDY(Double.parseDouble(dyStr));
    }
    String bidirectionalStr = p.getChildText("Bidirectional");
    if (bidirectionalStr != null) {
      serviceLine.setBidirectional(Boolean.parseBoolean(bidirectionalStr));
    }
    return serviceLine;
  }

  /**
   * Only rotation is read beyond the service unit settings, as a float.
   */
  private OMAbstractGraphicalElement loadServicePoint(Element p) {
    OMServicePoint servicePoint = new ServicePoint();
    loadServiceUnit(servicePoint, p);
    String rotationStr = p.getChildText("Rotation");
    if (rotationStr != null) {
      servicePoint.setRotation(Float.parseFloat(rotationStr));
    }
    return servicePoint;
  }

  /**
   * Reads markup attributes plus the queue-choice settings of a service unit. Each setting is
   * applied only when its child is present.
   */
  private void loadServiceUnit(OMAbstractServiceUnit serviceUnit, Element p) {
    readMarkupAttributes(serviceUnit, p);
    String overrideQueueChoicePolicyStr = p.getChildText("OverrideQueueChoicePolicy");
    if (overrideQueueChoicePolicyStr != null) {
      serviceUnit.setOverrideQueueChoicePolicy(Boolean.parseBoolean(overrideQueueChoicePolicyStr));
    }
    String queueChoicePolicyStr = p.getChildText("QueueChoicePolicy");
    if (queueChoicePolicyStr != null) {
      serviceUnit.setQueueChoicePolicy(ServiceQueueChoicePolicyEnum.valueOf(queueChoicePolicyStr));
    }
    String queueChoiceManualStr = p.getChildText("ManualQueueChoice");
    if (queueChoiceManualStr != null) {
      serviceUnit.setManualQueueChoice(queueChoiceManualStr);
    }
    String queueChoicePriorityStr = p.getChildText("QueuePriorityChoice");
    if (queueChoicePriorityStr != null) {
      serviceUnit.setQueuePriorityChoice(queueChoicePriorityStr);
    }
  }

  private OMQueueSerpentine loadQueueSerpentine(Element p, List<Pair<Element, OMAbstractModelElement>> elementsWithAttachedRefs) {
    OMQueueSerpentine queueSerpentine = new QueueSerpentine();
    readMarkupAttributes(queueSerpentine, p);
    loadQueuePath(queueSerpentine, p);

    // When no 3D point list is present, the serpentine keeps its default shape.
    OMPointList3D polygon = readPointList3D(p);

    if (polygon != null) {
      queueSerpentine.setPointList(polygon);
    }
    Element beltBarrierColor = p.getChild("BeltBarrierColor");
    if (beltBarrierColor != null) {
      queueSerpentine.setBeltBarrierColor(parseInteger(beltBarrierColor));
    }
    return queueSerpentine;
  }


  /**
   * Loads an escalator group's geometry, walking behaviour, balustrade settings and nested
   * escalators. Every property is optional and is skipped when its child is absent.
   */
  private OMEscalatorGroup loadEscalatorGroup(Element p, List<Pair<Element, OMAbstractModelElement>> elementsWithAttachedRefs) {
    OMEscalatorGroup escalatorGroup = new EscalatorGroup();
    readGraphicalElement(escalatorGroup, p);

    // Speed is a code-with-unit value. It is only set when the Speed child yields one.
    ICodeUnitValue speed = (ICodeUnitValue) loadCodeValue(p.getChild("Speed"));
    if (speed != null) {
      escalatorGroup.setSpeed(speed);
    }

    IUnitValue stepDepth = SerializationUtils.processUnitValue(p.getChild("StepDepth"));
    if (stepDepth != null) {
      escalatorGroup.setStepDepth(stepDepth);
    }

    String slopeTypeStr = p.getChildText("SlopeType");
    if (slopeTypeStr != null) {
      escalatorGroup.setSlopeType(EscalatorSlopeTypeEnum.valueOf(slopeTypeStr));
    }

    String angleStr = p.getChildText("Angle");
    if (angleStr != null) {
      escalatorGroup.setAngle(Double.parseDouble(angleStr));
    }

    String riseStr = p.getChildText("Rise");
    if (riseStr != null) {
      escalatorGroup.setRise(Double.parseDouble(riseStr));
    }

    String widthStr = p.getChildText("Width");
    if (widthStr != null) {
      escalatorGroup.setWidth(Double.parseDouble(widthStr));
    }

    String lengthStr = p.getChildText("Length");
    if (lengthStr != null) {
      escalatorGroup.setLength(Double.parseDouble(lengthStr));
    }

    String pedestrianBehaviorUpStr = p.getChildText("PedestrianBehaviorUp");
    if (pedestrianBehaviorUpStr != null) {
      escalatorGroup.setPedestrianBehaviorUp(EscalatorPedestrianBehavior.valueOf(pedestrianBehaviorUpStr));
    }

    String walkingPercentageUpCodeStr = p.getChildText("WalkingPercentageUpCode");
    if (walkingPercentageUpCodeStr != null) {
      escalatorGroup.setWalkingPercentageUpCode(walkingPercentageUpCodeStr);
    }

    String pedestrianBehaviorDownStr = p.getChildText("PedestrianBehaviorDown");
    if (pedestrianBehaviorDownStr != null) {
      escalatorGroup.setPedestrianBehaviorDown(EscalatorPedestrianBehavior.valueOf(pedestrianBehaviorDownStr));
    }

    String walkingPercentageDownCodeStr = p.getChildText("WalkingPercentageDownCode");
    if (walkingPercentageDownCodeStr != null) {
      escalatorGroup.setWalkingPercentageDownCode(walkingPercentageDownCodeStr);
    }

    String lowerLandingLengthStr = p.getChildText("LowerLandingLength");
    if (lowerLandingLengthStr != null) {
      escalatorGroup.setLowerLandingLength(Double.parseDouble(lowerLandingLengthStr));
    }

    String upperLandingLengthStr = p.getChildText("UpperLandingLength");
    if (upperLandingLengthStr != null) {
      escalatorGroup.setUpperLandingLength(Double.parseDouble(upperLandingLengthStr));
    }

    String leftBalustradeWidthStr = p.getChildText("LeftBalustradeWidth");
    if (leftBalustradeWidthStr != null) {
      escalatorGroup.setLeftBalustradeWidth(Double.parseDouble(leftBalustradeWidthStr));
    }

    String rightBalustradeWidthStr = p.getChildText("RightBalustradeWidth");
    if (rightBalustradeWidthStr != null) {
      escalatorGroup.setRightBalustradeWidth(Double.parseDouble(rightBalustradeWidthStr));
    }

    String internalBalustradeWidthStr = p.getChildText("InternalBalustradeWidth");
    if (internalBalustradeWidthStr != null) {
      escalatorGroup.setInternalBalustradeWidth(Double.parseDouble(internalBalustradeWidthStr));
    }

    // Rotation is read as a float, while the sizes above are doubles.
    String rotationStr = p.getChildText("Rotation");
    if (rotationStr != null) {
      escalatorGroup.setRotation(Float.parseFloat(rotationStr));
    }

    Element balustradeColor = p.getChild("BalustradeColor");
    if (balustradeColor != null) {
      escalatorGroup.setBalustradeColor(parseInteger(balustradeColor));
    }

    String solidBalustrade = p.getChildText("SolidBalustrade");
    if (solidBalustrade != null) {
      escalatorGroup.setSolidBalustrade(Boolean.parseBoolean(solidBalustrade));
    }

    // As with services, nested elements of the group are attached in document order after all
    // group properties are set.
    List<OMAbstractModelElement> nested = new ArrayList<>();
    readNestedElements(p, nested, elementsWithAttachedRefs);
    for (OMAbstractModelElement nestedObject : nested) {
      escalatorGroup.addModelElement(nestedObject);
    }
    return escalatorGroup;
  }

  /**
   * Only the movement direction is read beyond the graphical element. It must match an
   * EscalatorMovementDirection constant name.
   */
  private OMEscalator loadEscalator(Element p, List<Pair<Element, OMAbstractModelElement>> elementsWithAttachedRefs) {
    OMEscalator escalator = new Escalator();
    readGraphicalElement(escalator, p);

    String movementDirectionStr = p.getChildText("MovementDirection");
    if (movementDirectionStr != null) {
      EscalatorMovementDirection direction = EscalatorMovementDirection.valueOf(movementDirectionStr);
      escalator.setMovementDirection(direction);
    }

    return escalator;
  }

  /**
   * Loads a Level with its Z, visibility and all nested shapes and controls. It appends exactly
   * one level to result.
   */
  private void loadLevel(Element p, List<OMAbstractModelElement> result, Map<Long, OMEmbeddedObjectPresentation> dbRefs, Map<OMWindow3D, String> cameraRefs, String modelUnid, List<Pair<Element, OMAbstractModelElement>> elementsWithAttachedRefs, OMModel model) {
    OMLevel level = new Level();
    readMarkupAttributes(level, p);
    // As with services, a Z that is not a number does not abort loading the level; the default Z
    // stays.
    try {
      String zStr = p.getChildText("Z");
      if (zStr != null) {
        level.setZ(Double.parseDouble(zStr));
      }
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }

    String levelVisibilityStr = p.getChildText("LevelVisibility");
    if (levelVisibilityStr != null) {
      level.setVisibility(LevelVisibilityEnum.valueOf(levelVisibilityStr));
    }

    // Child shapes and controls are loaded into a temporary list and attached in document order.
    // This happens before the level itself is added to result.
    List<OMAbstractModelElement> controls = new ArrayList<>();
    loadShapesAndControls(p, controls, dbRefs, cameraRefs, modelUnid, elementsWithAttachedRefs, model);
    // The presentations on the level's GIS map are saved with the level's own elements, marked
    // InGis; they go back onto the map (the first one, when the level has several).
    Element presentation = p.getChild("Presentation");
    Set<String> inGis = presentation == null ? Set.of() : presentation.getChildren().stream()
        .filter(child -> child.getChild("InGis") != null)
        .map(child -> child.getChildTextTrim("Id")).collect(Collectors.toSet());
    IContainer map = (IContainer) controls.stream().filter(OMGISMap.class::isInstance).findFirst().orElse(level);
    controls.forEach(c -> (inGis.contains(String.valueOf(c.getId())) ? map : level).addModelElement(c));
    result.add(level);
    // The (element, level) pair is recorded so attached references on the level element can be
    // handled after all elements exist.
    elementsWithAttachedRefs.add(new Pair<>(p, level));
  }

  /**
   * Builds a control from the Type attribute. It returns null for a type that is neither a known
   * ClassTag nor "View3D".
   */
  private OMControl loadControl(Element p, Map<OMWindow3D, String> cameraRefs, List<OMAbstractModelElement> controlFontList) {
    String typeStr = p.getAttributeValue("Type");
    ClassTag classTag = ClassTag.parse(typeStr);
    OMControl control = null;
    Element basicProperties = p.getChild("BasicProperties");
    Element extendedProperties = p.getChild("ExtendedProperties");
    switch (classTag) {
      case Window3D:
        control = loadWindow3D(p);

        String cameraName = p.getChildText("Camera");
        // The camera is kept by name only and stored against the window for a later lookup. If
        // cameraRefs is null, or the element has no Camera child, no camera link is recorded.
        if (cameraRefs != null && cameraName != null) {
          cameraRefs.put((OMWindow3D) control, cameraName);
        }
        break;
      case Button:
        Button button = new Button();
        // The font is read from ExtendedProperties before the label and the control-specific
        // properties.
        loadControlFont(extendedProperties, button);
        String labelText = extendedProperties.getChildText("LabelText");
        if (labelText != null) {
          button.setLabelText(labelText);
        }
        applyButtonProperties(extendedProperties, button);
        control = button;
        break;
      case CheckBox:
        CheckBox checkBox = new CheckBox();
        loadControlFont(extendedProperties, checkBox);
        labelText = extendedProperties.getChildText("LabelText");
        if (labelText != null) {
          checkBox.setLabelText(labelText);
        }

        loadCheckBox(extendedProperties, checkBox);

        control = checkBox;
        break;
      case EditBox:
        EditBox editBox = new EditBox();
        loadControlFont(extendedProperties, editBox);
        loadEditBox(extendedProperties, editBox);
        control = editBox;
        break;
      case RadioButtons:
        RadioButtons radioButtons = new RadioButtons();
        loadControlFont(extendedProperties, radioButtons);
        loadRadioButtons(extendedProperties, radioButtons);
        control = radioButtons;
        break;
      case ComboBox:
        ComboBox comboBox = new ComboBox();
        loadControlFont(extendedProperties, comboBox);
        loadComboBox(extendedProperties, comboBox);
        control = comboBox;
        break;
      case ListBox:
        ListBox listBox = new ListBox();
        loadControlFont(extendedProperties, listBox);
        loadListBox(extendedProperties, listBox);
        control = listBox;
        break;
      case FileChooser:
        FileChooser fileChooser = new FileChooser();
        loadControlFont(extendedProperties, fileChooser);
        loadFileChooser(extendedProperties, fileChooser);
        control = fileChooser;
        break;
      case Slider:
        // Slider and progress bar get no control font, unlike the text-bearing controls above.
        Slider slider = new Slider();
        applySliderProperties(extendedProperties, slider);
        control = slider;
        break;
      case ProgressBar:
        ProgressBar progressBar = new ProgressBar();
        applyProgressBarProperties(extendedProperties, progressBar);
        control = progressBar;
        break;
      default:
        // "View3D" type name is also loaded as a 3D window
        if (typeStr.equals("View3D")) {
          control = loadWindow3D(p);

          // This is the same camera handling as in Window3D, so both type names produce
          // identical results.
          cameraName = p.getChildText("Camera");
          if (cameraRefs != null && cameraName != null) {
            cameraRefs.put((OMWindow3D) control, cameraName);
          }
        }
    }
    // A 3D window is returned exactly as loadWindow3D built it. The shared graphical element,
    // basic properties, fill colour and text colour are read only for the other control kinds.
    // This block also runs after the switch, so it can overwrite anything a per-type loader set
    // from the same fields.
    if (control != null && !(control instanceof OMWindow3D)) {
      readGraphicalElement((OMAbstractGraphicalElement) control, p);
      loadControlProperties(basicProperties, control);
      loadFillColor(basicProperties, control);
      if (control instanceof OMControlWithText) {
        OMControlWithText controlWithText = (OMControlWithText) control;
        Element textColor = basicProperties.getChild("TextColor");
        if (textColor != null) {
          controlWithText.setTextColor(parseInteger(textColor));
        }
        // This is set even when the child is absent, so a missing TextColorCode clears the code to
        // null. TextColor, by contrast, is only applied when present.
        controlWithText.setTextColorCode(basicProperties.getChildText("TextColorCode"));
      }
    }
    return control;
  }

  private void applyButtonProperties(Element p, OMButton button) {
      // The label code is copied only when present, so the button's default is kept otherwise.
      if(p.getChildText("LabelCode") != null) {
          button.setLabelCode(p.getChildText("LabelCode"));
      }
  }

  private void applySliderProperties(Element p, OMSlider slider) {
    // These code and range fields are copied as raw text, and a missing child sets null.
    slider.setDefaultValueCode(p.getChildText("DefaultValueCode"));
    String orientationStr = p.getChildText("Orientation");
    OrientationEnum orientation = orientationStr != null ? OrientationEnum.valueOf(orientationStr) : null;
    if (orientation != null) {
        slider.setOrientation(orientation);
    }
    slider.setMinValue(p.getChildText("MinValue"));
    slider.setMaxValue(p.getChildText("MaxValue"));
    SerializationUtils.parseString(p, "Step", slider::setStep);
    // Boolean.parseBoolean yields false for a missing child, so LinkTo is always written. For
    // example, no LinkTo element gives false.
    slider.setLinkTo(Boolean.parseBoolean(p.getChildText("LinkTo")));
    String linkStr = p.getChildText("Link");
    if (linkStr != null) {
      slider.setLink(new VariableReference(linkStr));
    }
  }

  /**
   * Copies orientation, progress-string and value settings. The code and range fields are taken as
   * raw text and may be null.
   */
  private void applyProgressBarProperties(Element p, OMProgressBar progressBar) {
    String orientationStr = p.getChildText("Orientation");
    OrientationEnum orientation = orientationStr != null ? OrientationEnum.valueOf(orientationStr) : null;
    if (orientation != null) {
        progressBar.setOrientation(orientation);
    }
    // Boolean.valueOf returns FALSE for a missing or non-"true" child. An absent
    // ShowProgressString therefore turns the progress string off; it does not keep the default.
    Boolean showProgressString = Boolean.valueOf(p.getChildText("ShowProgressString"));
    if (showProgressString != null) {
        progressBar.setShowProgressString(showProgressString);
    }
    progressBar.setProgressStringCode(p.getChildText("ProgressStringCode"));
    progressBar.setValueCode(p.getChildText("ValueCode"));
    progressBar.setMinValue(p.getChildText("MinValue"));
    progressBar.setMaxValue(p.getChildText("MaxValue"));
    progressBar.setDeterminateCode(p.getChildText("Determinate"));
  }

    private void loadRadioButtons(Element el, OMRadioButtons result) {
        result.setDefaultValueCode(el.getChildText("DefaultValueCode"));
        String orientation = el.getChildText("Orientation");
        if (orientation != null) {
            result.setOrientation(OrientationEnum.valueOf(orientation));
        }

        // Buttons
        List<Element> buttons = el.getChildren("Button");
        // The array has one slot per Button child, filled in document order.
        String[] rb = new String[buttons.size()];
        int i = 0;
        for (Element be : buttons) {
            rb[i++] = be.getText();
        }
        result.setValues(rb);

        // Boolean.parseBoolean is true only for "true" in any case; a missing LinkTo child yields
        // false.
        result.setLinkTo(Boolean.parseBoolean(el.getChildText("LinkTo")));
        String slink = el.getChildText("Link");
        if (slink != null) {
            result.setLink(new VariableReference(slink));
        }
    }

    private void loadComboBox(Element el, OMComboBox result) {
        result.setDefaultValueCode(el.getChildText("DefaultValueCode"));

        result.setEditable(Boolean.parseBoolean(el.getChildText("Editable")));

        List<Element> buttons = el.getChildren("Button");
        String[] rb = new String[buttons.size()];
        int i = 0;
        for (Element be : buttons) {
            rb[i++] = be.getText();
        }
        result.setValues(rb);

        result.setLinkTo(Boolean.parseBoolean(el.getChildText("LinkTo")));
        String slink = el.getChildText("Link");
        if (slink != null) {
            result.setLink(new VariableReference(slink));
        }
    }

    private void loadListBox(Element el, ListBox result) {
        if (el == null) {
            Logger.error("BasicOMSerializerImpl.processControlExtendedProperties(): el is null for %s", result);
            return;
        }

        result.setDefaultValueCode(el.getChildText("DefaultValueCode"));
        // Boolean.parseBoolean never yields null, so a missing MultipleSelection child sets the
        // flag to false.
        Boolean b = Boolean.parseBoolean(el.getChildText("MultipleSelection"));
        if (b != null) {
            result.setMultipleSelection(b);
        }

        List<Element> buttons = el.getChildren("Button");
        String[] rb = new String[buttons.size()];
        int i = 0;
        for (Element be : buttons) {
            rb[i++] = be.getText();
        }
        result.setValues(rb);

        result.setLinkTo(Boolean.parseBoolean(el.getChildText("LinkTo")));
        String slink = el.getChildText("Link");
        if (slink != null) {
            result.setLink(new VariableReference(slink));
        }
    }

    private void loadCheckBox(Element el, OMCheckBox result) {
        result.setDefaultValueCode(el.getChildText("DefaultValueCode"));

        result.setLabelCode(el.getChildText("LabelCode"));

        result.setLinkTo(Boolean.parseBoolean(el.getChildText("LinkTo")));
        String slink = el.getChildText("Link");
        if (slink != null) {
            result.setLink(new VariableReference(slink));
        }
    }

    private void loadFileChooser(Element element, OMFileChooser chooser) {
        SerializationUtils.parseString(element, "Title", chooser::setTitle);
        SerializationUtils.parseString(element, "FileName", chooser::setFileName);
        // Filters are passed through unchanged as text.
        SerializationUtils.parseObject(element, "Filters", f -> f, chooser::setFilters);
        SerializationUtils.parseObject(element, "Type", FileChooserTypeEnum::valueOf, chooser::setType);
    }

    private void loadEditBox(Element el, OMEditBox result) {
        // Unlike the other controls, each value here is applied only when its child exists, so
        // missing children keep the current values.
        String s = el.getChildText("DefaultValueCode");
        if (s != null) {
            result.setDefaultValueCode(s);
        }
        s = el.getChildText("MinValue");
        if (s != null) {
            result.setMinValue(s);
        }
        s = el.getChildText("MaxValue");
        if (s != null) {
            result.setMaxValue(s);
        }
        result.setLinkTo(Boolean.parseBoolean(el.getChildText("LinkTo")));
        String slink = el.getChildText("Link");
        if (slink != null) {
            result.setLink(new VariableReference(slink));
        }
    }

    private void loadControlFont(Element el, OMControlWithText result) {
        if (el == null) {
            Logger.error("BasicOMSerializerImpl.processFontProperties(): el is null for %s", result);
            return;
        }

        Element font = el.getChild("Font");
        if (font != null) {
            String sname = font.getAttributeValue("Name");
            String ssize = font.getAttributeValue("Size");
            String sstyle = font.getAttributeValue("Style");

            try {
                // Integer.parseInt throws NumberFormatException for a null attribute too, so a
                // font missing Size or Style is not set; FontCode is still applied below.
                Font f = new Font(sname, Integer.parseInt(ssize), Integer.parseInt(sstyle));
                result.setFont(f);
            } catch (NumberFormatException e) {
                e.printStackTrace();

            }
        }

        result.setFontCode(el.getChildText("FontCode"));
    }

    private void loadControlProperties(Element el, OMControl r) {
        String s = el.getChildText("EmbeddedIcon");

        if (s != null) {
            r.setEmbeddedIcon(Boolean.parseBoolean(s));
        }

        // Width and height are applied only when a dimension could be parsed.
        OMDimension dim = parseDimension(el);
        if (dim != null) {
            r.setWidth(dim.getWidthInt());
            r.setHeight(dim.getHeightInt());
        }

        r.setXCode(el.getChildText("XCode"));
        r.setYCode(el.getChildText("YCode"));
        r.setWidthCode(el.getChildText("WidthCode"));
        r.setHeightCode(el.getChildText("HeightCode"));
        r.setVisibleCode(el.getChildText("VisibleCode"));

        Element repEl = el.getChild("ReplicationCode");
        // The replication code is set only when loadCodeValue returns a value, even though the
        // ReplicationCode child may be absent.
        ICodeValue codeValue = loadCodeValue(repEl);
        if (codeValue != null) {
            r.setReplicationCode(codeValue);
        }

        s = el.getChildText("Enabled");
        if (s != null) {
            r.setEnabled(Boolean.parseBoolean(s));
        }
        r.setEnableExpression(el.getChildText("EnableExpression"));
        // Both tags go to the same setter; ActionCode, when present, replaces what
        // EventHandlingCode set.
        r.setActionCode(el.getChildText("EventHandlingCode"));
        String actionCode = el.getChildText("ActionCode");
        if (actionCode != null) {
            r.setActionCode(actionCode);
        }
    }

    private void loadFillColor(Element el, OMControl r) {
        // Buttons, check boxes, radio buttons, progress bars and sliders take neither FillColor
        // nor FillColorCode from the file.
        if (!(r instanceof OMButton || r instanceof OMCheckBox || r instanceof OMRadioButtons
                || r instanceof OMProgressBar || r instanceof OMSlider)) {
            Element fillColorElem = el.getChild("FillColor");
            if (fillColorElem != null) {
                r.setFillColor(parseInteger(fillColorElem));
            }
            r.setFillColorCode(el.getChildText("FillColorCode"));
        }
    }

    /**
     * Returns null for empty text or a null element, and for non-numeric text after printing the
     * trace; for example "255" gives 255 and "abc" gives null.
     */
    private Integer parseInteger(Element element) {
        try {
            String s = element.getText();
            return s.length() > 0 ? Integer.valueOf(s) : null;
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }

    private OMEvent loadEvent(OMModel model, Element el) {
        Event r = new Event();
        readGraphicalElement(r, el);
        loadAbstractEvent(r, el);

        Element propEl = el.getChild("Properties");

        // Properties is dereferenced without a check, so an event element must have a Properties
        // child or this throws NullPointerException.
        String tt = propEl.getAttributeValue("TriggerType");
        if (tt != null) {
            r.setTriggerType(EventTriggerTypeEnum.valueOf(tt));
        }

        String sMode = propEl.getAttributeValue("Mode");
        if (sMode != null) {
            r.setMode(EventTimeoutModeEnum.valueOf(sMode));
        }

        readCodeTag(propEl, "Timeout", r::setTimeout);
        readCodeTag(propEl, "Rate", r::setRate);

        String s = propEl.getChildText("Condition");
        if (s != null) {
            r.setCondition(s);
        }

        // The top-level Action was already applied by loadAbstractEvent, so the Action under
        // Properties is used only as a fallback when that one is missing or empty;
        // loadAbstractEvent must therefore run before this check.
        if (r.getAction() == null || r.getAction().isEmpty()) {
            s = propEl.getChildText("Action");
            if (s != null) {
                r.setAction(s);
            }
        }

        readRecurringEventProperties(model, r.getTimeoutEventProperties(), propEl);

        return r;
    }

    private void loadAbstractEvent(OMAbstractEvent e, Element el) {
        String s = el.getChildText("Action");
        if (s != null) {
            e.setAction(s);
        }
        SerializationUtils.parseBoolean(el, "Logging", e::setLogging);
    }

    private OMDynamicEvent loadDynamicEvent(Element el) {
        DynamicEvent r = new DynamicEvent();
        readGraphicalElement(r, el);
        loadAbstractEvent(r, el);

        List<Element> parametersList = el.getChildren("Parameter");
        List<OMMethodArgument> parameters = new ArrayList<>();
        for (Element param : parametersList) {
            String pName = param.getChildText("Name");
            String pType = param.getChildText("Type");
            // Parameter types pass through resolveAlias, as in loadArgument, so dynamic event
            // parameters and function arguments treat type names alike.
            pType = resolveAlias(pType);
            parameters.add(new MethodArgument(pName, pType));
        }

        r.setArguments(parameters);

        return r;
    }

    public OMFunction loadFunction(Element element) {
        OMFunction f = new Function();
        readGraphicalElement(f, element);
        f.setAccess(parseAccessType(element.getAttributeValue("AccessType")));
        f.setReturnType(element.getChildText("ReturnType"));

        String newValue = element.getChildText("ReturnModificator");
        if (newValue != null) {
            // An unknown modificator name throws IllegalArgumentException out of this method.
            f.setReturnModificator(ReturnModificatorEnum.valueOf(newValue));
        }

        newValue = element.getAttributeValue("StaticFunction");
        if (newValue != null) {
            f.setStaticFunction(Boolean.parseBoolean(newValue));
        }

        loadArguments(element, "Parameter", f::setArguments);

        newValue = element.getChildText("Body");
        if (newValue != null) {
            f.setBody(newValue);
        }

        return f;
    }

    void loadArguments(Element el, String parameterKey, Consumer<List<OMMethodArgument>> setter) {
        List<Element> parameters = el.getChildren(parameterKey);
        // Arguments keep the document order of the matching children.
        List<OMMethodArgument> ret = new ArrayList<>(parameters.size());
        for (Element valueEl : parameters) {
            ret.add(loadArgument(valueEl));
        }
        setter.accept(ret);
    }

    private OMMethodArgument loadArgument(Element element) {
        String name = element.getChildText("Name");
        String type = element.getChildText("Type");
        type = resolveAlias(type);
        return new MethodArgument(name, type);
    }

    public OMAbstractModelElement loadTableFunction(Element element) {
        OMTableFunction function = new TableFunction();

        readGraphicalElement(function, element);

        // Access is changed only when the attribute exists; loadFunction passes the attribute to
        // parseAccessType even when it is missing.
        String newValue = element.getAttributeValue("AccessType");
        if (newValue != null) {
            function.setAccess(parseAccessType(newValue));
        }

        newValue = element.getAttributeValue("StaticFunction");
        if (newValue != null) {
            function.setStaticFunction(Boolean.parseBoolean(newValue));
        }

        newValue = element.getChildText("InterpolationMethod");
        if (newValue != null) {
            // Enum.valueOf throws IllegalArgumentException for an unknown name, and it is not
            // caught here.
            function.setInterpolationMethod(InterpolationMethodEnum.valueOf(newValue));
        }

        newValue = element.getChildText("OutOfRangeBehaviour");
        if (newValue != null) {
            function.setOutOfRangeBehaviour(OutOfRangeBehaviourEnum.valueOf(newValue));
        }

        newValue = element.getChildText("OutOfRangeCustomValue");
        if (newValue != null) {
            // A malformed number is logged and skipped, so the function keeps its previous custom
            // value; the same holds for ApproximationOrder.
            try {
                function.setOutOfRangeCustomValue(Double.valueOf(newValue));
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }

        newValue = element.getChildText("ApproximationOrder");
        if (newValue != null) {
            try {
                function.setApproximationOrder(Integer.valueOf(newValue));
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }

        newValue = element.getChildText("LoadFromDatabase");
        if (newValue != null) {
            function.setLoadFromDatabase(Boolean.parseBoolean(newValue));
        }
        // A query object is created only when its element is present, so the function's existing
        // query is left unchanged otherwise.
        Element query = element.getChild("ValuesQuery");
        if (query != null) {
            DatabaseTableFunctionQuery databaseQuery = new DatabaseTableFunctionQuery();
            loadTableFunctionQueryFields(query, databaseQuery);
            function.setValuesQuery(databaseQuery);
        }

        List<OMTableFunctionValue> values = loadTableFunctionValues(element);
        if (values != null) {
            function.setValues(values);
        }

        return function;
    }

    public OMAbstractModelElement loadCustomDistribution(Element element, Map<Long, OMOptionsList> optionsLists,
            Map<Long, OMOption> options) {
        OMCustomDistribution function = new CustomDistribution();

        readModelElement(function, element);

        String s = element.getChildText("Type");
        if (s != null) {
            try {
                // An unknown type name is ignored and the distribution keeps its default type,
                // unlike the table function enums, which throw IllegalArgumentException.
                function.setType(CustomDistributionTypeEnum.valueOf(s));
            } catch (IllegalArgumentException ex) {
                // ignore
            }
        }

        s = element.getChildText("DefinitionType");
        if (s != null) {
            try {
                function.setDefinitionType(CustomDistributionDefinitionTypeEnum.valueOf(s));
            } catch (IllegalArgumentException ex) {
                // ignore
            }
        }

        s = element.getChildText("IntegerValues");
        if (s != null) {
            function.setIntegerValues(Boolean.parseBoolean(s));
        }

        s = element.getChildText("Static");
        if (s != null) {
            function.setStaticModificator(Boolean.parseBoolean(s));
        }

        s = element.getChildText("LoadFromDatabase");
        if (s != null) {
            function.setLoadFromDatabase(Boolean.parseBoolean(s));
        }
        Element query = element.getChild("RangesQuery");
        if (query != null) {
            DatabaseCustomDistributionRangesQuery databaseQuery = new DatabaseCustomDistributionRangesQuery();
            loadCustomDistributionRangesFields(query, databaseQuery);
            function.setRangesQuery(databaseQuery);
        }
        query = element.getChild("FrequencyQuery");
        if (query != null) {
            DatabaseCustomDistributionFrequencyQuery databaseQuery = new DatabaseCustomDistributionFrequencyQuery();
            loadCustomDistributionFrequencyFields(query, databaseQuery);
            function.setFrequencyQuery(databaseQuery);
        }
        query = element.getChild("SampleQuery");
        if (query != null) {
            DatabaseCustomDistributionSampleQuery databaseQuery = new DatabaseCustomDistributionSampleQuery();
            loadCustomDistributionSampleFields(query, databaseQuery);
            function.setSampleQuery(databaseQuery);
        }
        query = element.getChild("OptionQuery");
        if (query != null) {
            DatabaseCustomDistributionOptionsQuery databaseQuery = new DatabaseCustomDistributionOptionsQuery();
            loadCustomDistributionOptionsFields(query, databaseQuery);
            function.setOptionQuery(databaseQuery);
        }

        List<OMTableFunctionValue> values = loadTableFunctionValues(element);
        if (values != null) {
            function.setValues(values);
        }

        List<Element> elements = element.getChildren("SampleEntry");
        // getChildren never returns null, so the sample is always set, possibly to an empty list;
        // a non-numeric SampleEntry throws NumberFormatException out of this method.
        if (elements != null) {
            List<Double> sample = new ArrayList<Double>();
            for (int i = 0; i < elements.size(); i++) {
                sample.add(Double.parseDouble(elements.get(i).getText()));
            }
            function.setSample(sample);
        }

        List ranges = loadRangeValues(element);
        if (ranges != null) {
            function.setRanges(ranges);
        }

        SerializationUtils.parseObject(element, "OptionListID", optionListId -> optionsLists.get(Long.parseLong(optionListId)), function::setOptionsList);
        List<OMCustomDistributionOptionValue> optionValues = loadOptionValues(element, options);
        function.setOptionValues(optionValues);

        return function;
    }

    private void loadInspectionWindow(IElementWithInspectionWindow modelElement, Element element) {
        Element el = element.getChild("InspectionWindow");

        // Without an InspectionWindow child the existing window settings are left as they are.
        if (el == null) {
            return;
        }

        // The element's own inspection window is updated in place, and each property is
        // overwritten only when its child is present.
        OMInspectionWindow inspectionWindow = modelElement.getInspectionWindow();

        readModelElement(inspectionWindow, el);

        String sicc = el.getChildText("InspectionWindowCoordinatesConfigured");
        if (sicc != null) {
            inspectionWindow.setCoordinatesConfigured(Boolean.parseBoolean(sicc));
        }
        String sisow = el.getChildText("ShowInspectionWindow");
        if (sisow != null) {
            inspectionWindow.setShowOnStartup(Boolean.parseBoolean(sisow));
        }

        String siwsx = el.getChildText("InspectionWindowShapeX");
        if (siwsx != null) {
            // Double.parseDouble throws NumberFormatException for malformed coordinates or sizes,
            // and it is not caught here.
            inspectionWindow.setX(Double.parseDouble(siwsx));
        }
        String siwsy = el.getChildText("InspectionWindowShapeY");
        if (siwsy != null) {
            inspectionWindow.setY(Double.parseDouble(siwsy));
        }

        String swc = el.getChildText("InspectionWindowCode");
        if (swc != null) {
            inspectionWindow.setInspectionWindowCode(swc);
        }

        String swidth = el.getChildText("InspectionWindowWidth");
        if (swidth != null) {
            inspectionWindow.setWidth(Double.parseDouble(swidth));
        }

        String sheight = el.getChildText("InspectionWindowHeight");
        if (sheight != null) {
            inspectionWindow.setHeight(Double.parseDouble(sheight));
        }

        String visibleOnUpperLevel = el.getChildText("InspectionWindowVisibleOnUpperLevel");
        if (visibleOnUpperLevel != null) {
            inspectionWindow.setVisibleOnUpperLevel(Boolean.parseBoolean(visibleOnUpperLevel));
        }

        String showArrow = el.getChildText("ShowInspectionWindowArrow");
        if (showArrow != null) {
            inspectionWindow.setShowArrow(Boolean.parseBoolean(showArrow));
        }
        String fillColor = el.getChildText("InspectionWindowFillColor");
        if (fillColor != null) {
            inspectionWindow.setFillColor(Integer.parseInt(fillColor));
        }
        String textColor = el.getChildText("InspectionWindowTextColor");
        if (textColor != null) {
            inspectionWindow.setTextColor(Integer.parseInt(textColor));
        }

    }

    private List<OMCustomDistributionOptionValue> loadOptionValues(Element element, Map<Long, OMOption> options) {
        List valueList = new ArrayList<>();
        Element valuesElement = element.getChild("OptionValues");
        if (valuesElement == null) {
            // A missing OptionValues element yields an empty list, so setOptionValues always
            // receives a list.
            return valueList;
        }
        List<Element> valueElements = valuesElement.getChildren("OptionValue");
        for (Element optionValue : valueElements) {
            // The entry is added inside the nested callbacks, so an option value is added only
            // when both OptionID and Value reach their consumers; an ID missing from the map gives
            // null from Map.get.
            SerializationUtils.parseObject(optionValue, "OptionID", optionId -> options.get(Long.parseLong(optionId)), option -> SerializationUtils.parseDouble(optionValue, "Value", value -> {
                valueList.add(new CustomDistributionOptionValue(option, value));
            }));
        }
        return valueList;
    }
    
    private List<OMTableFunctionValue> loadTableFunctionValues(Element element) {
        List<OMTableFunctionValue> values = null;

        List<Element> arguments = element.getChildren("Argument");
        List<Element> valuesList = element.getChildren("Value");
        // JDOM returns an empty list rather than null when there are no such children, so this
        // method returns an empty list, not null, for a function with no points.
        if (arguments != null && valuesList != null) {
            int size = arguments.size();
            if (size != valuesList.size()) {
                // When the counts differ, points are paired by index up to the shorter list; for
                // example 5 Argument and 3 Value children give 3 points and the extra arguments
                // are dropped.
                Logger.error("Error loading Table Function Values\"" + "\": sizes of argument and value lists differ ("
                        + size + " and " + valuesList.size() + ")");
                size = Math.min(size, valuesList.size());
            }
            values = new ArrayList<OMTableFunctionValue>();
            for (int i = 0; i < size; i++) {
                // A pair with non-numeric text is skipped after logging, and later pairs keep
                // their own index, so the remaining arguments and values stay matched.
                try {
                    values.add(new TableFunctionValue(Double.valueOf(Double.parseDouble(arguments.get(i).getText())),
                            Double.valueOf(Double.parseDouble(valuesList.get(i).getText()))));
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
            }
        }

        return values;
    }

    private OMAbstractActionElement loadActionElement(Element elem) {
        String tag = elem.getAttributeValue("Class");
        ClassTag ct = ClassTag.parse(tag);
        Element properties = elem.getChild("Properties");

        OMAbstractActionElement action = null;
        // If ClassTag.parse returns null, switching on it throws NullPointerException before any
        // case runs.
        switch (ct) {
            case ActionChart: {
                ActionChart ac = new ActionChart();
                // Width and Height are mandatory for every action kind. A missing attribute makes
                // Double.parseDouble throw NullPointerException, and a value such as "abc" throws
                // NumberFormatException. A value such as "120.5" loads as 120.5. A missing
                // Properties child fails earlier, because getChild returns null.
                double w = Double.parseDouble(properties.getAttributeValue("Width"));
                double h = Double.parseDouble(properties.getAttributeValue("Height"));
                ac.setWidth(w);
                ac.setHeight(h);
                Element fillColor = properties.getChild("FillColor");
                if(fillColor != null){
                    ac.setFillColor(parseInteger(fillColor));
                }

                String at = properties.getAttributeValue("AccessType");
                if(at != null){
                    ac.setAccess(parseAccessType(at));
                }

                String sf = properties.getAttributeValue("StaticFunction");
                if(sf != null){
                    ac.setStaticFunction(Boolean.parseBoolean(sf));
                }

                ac.setReturnType(properties.getChildText("ReturnType"));

                String rm = properties.getChildText("ReturnModificator");
                if(rm != null){
                    // valueOf needs the exact, case-sensitive constant name. Any other text throws
                    // IllegalArgumentException.
                    ac.setReturnModificator(ReturnModificatorEnum.valueOf(rm));
                }

                // getChildren returns an empty list when there are no Parameter children, so a
                // chart without parameters gets an empty argument list rather than null. Argument
                // order follows document order.
                List<Element> args = properties.getChildren("Parameter");
                List arguments = new ArrayList<>(args.size());
                for (Element a : args) {
                    arguments.add(loadArgument(a));
                }
                ac.setArguments(arguments);

                action = ac;
                break;
            }
            case Code: {
                Code c = new Code();
                double w = Double.parseDouble(properties.getAttributeValue("Width"));
                double h = Double.parseDouble(properties.getAttributeValue("Height"));
                c.setWidth(w);
                c.setHeight(h);
                Element fillColor = properties.getChild("FillColor");
                if(fillColor != null){
                    c.setFillColor(parseInteger(fillColor));
                }

                Element code = properties.getChild("Code");
                if(code != null){
                    c.setActionCode(code.getText());
                }

                action = c;
                break;
            }
            case Break: {
                Break b = new Break();
                double w = Double.parseDouble(properties.getAttributeValue("Width"));
                double h = Double.parseDouble(properties.getAttributeValue("Height"));
                // Boolean.parseBoolean yields true only for "true" in any letter case. A missing
                // Continue attribute therefore loads as false.
                boolean brk = Boolean.parseBoolean(properties.getAttributeValue("Continue"));
                b.setWidth(w);
                b.setHeight(h);
                b.setContinue(brk);

                Element fillColor = properties.getChild("FillColor");
                if(fillColor != null){
                    b.setFillColor(parseInteger(fillColor));
                }

                action = b;
                break;
            }
            case LocalVariable: {
                LocalVariable a = new LocalVariable();
                double w = Double.parseDouble(properties.getAttributeValue("Width"));
                double h = Double.parseDouble(properties.getAttributeValue("Height"));
                a.setWidth(w);
                a.setHeight(h);
                Element fillColor = properties.getChild("FillColor");
                if(fillColor != null){
                    a.setFillColor(parseInteger(fillColor));
                }

                // A missing Constant attribute loads as false.
                boolean constant = Boolean.parseBoolean(properties.getAttributeValue("Constant"));
                a.setConstant(constant);
                a.setType(resolveAlias(properties.getChildText("Type")));

                Element iv = properties.getChild("InitialValue");
                if(iv != null){
                    a.setInitialValue(iv.getText());
                }

                action = a;
                break;
            }
            case Return: {
                Return r = new Return();
                double w = Double.parseDouble(properties.getAttributeValue("Width"));
                double h = Double.parseDouble(properties.getAttributeValue("Height"));
                r.setWidth(w);
                r.setHeight(h);

                Element fillColor = properties.getChild("FillColor");
                if(fillColor != null){
                    r.setFillColor(parseInteger(fillColor));
                }

                Element ret = properties.getChild("Return");
                if(ret != null){
                    r.setReturnCode(ret.getText());
                }

                action = r;
                break;
            }
            case Decision: {
                Decision d = new Decision();
                double w = Double.parseDouble(properties.getAttributeValue("Width"));
                double h = Double.parseDouble(properties.getAttributeValue("Height"));
                // Appearance is mandatory. Integer.parseInt throws NumberFormatException when it
                // is missing or not an integer.
                int appearance = Integer.parseInt(properties.getAttributeValue("Appearance"));
                d.setWidth(w);
                d.setHeight(h);
                d.setAppearance(appearance);

                Element fillColor = properties.getChild("FillColor");
                if(fillColor != null){
                    d.setFillColor(parseInteger(fillColor));
                }

                Element condition = properties.getChild("Condition");
                if(condition != null){
                    d.setConditionCode(condition.getText());
                }

                action = d;
                break;
            }
            case WhileLoop: {
                WhileLoop l = new WhileLoop();
                double w = Double.parseDouble(properties.getAttributeValue("Width"));
                double h = Double.parseDouble(properties.getAttributeValue("Height"));
                l.setWidth(w);
                l.setHeight(h);

                Element fillColor = properties.getChild("FillColor");
                if(fillColor != null){
                    l.setFillColor(parseInteger(fillColor));
                }

                Element condition = properties.getChild("Condition");
                if(condition != null){
                    l.setConditionCode(condition.getText());
                }

                action = l;
                break;
            }
            case DoWhileLoop: {
                DoWhileLoop l = new DoWhileLoop();
                double w = Double.parseDouble(properties.getAttributeValue("Width"));
                double h = Double.parseDouble(properties.getAttributeValue("Height"));
                l.setWidth(w);
                l.setHeight(h);

                Element fillColor = properties.getChild("FillColor");
                if(fillColor != null){
                    l.setFillColor(parseInteger(fillColor));
                }

                Element condition = properties.getChild("Condition");
                if(condition != null){
                    l.setConditionCode(condition.getText());
                }

                action = l;
                break;
            }
            case ForLoop: {
                ForLoop l = new ForLoop();
                double w = Double.parseDouble(properties.getAttributeValue("Width"));
                double h = Double.parseDouble(properties.getAttributeValue("Height"));
                l.setWidth(w);
                l.setHeight(h);

                Element fillColor = properties.getChild("FillColor");
                if(fillColor != null){
                    l.setFillColor(parseInteger(fillColor));
                }

                // The flag is stored as read, but all five code children below are loaded whenever
                // present, whatever the flag says.
                boolean ci = Boolean.parseBoolean(properties.getAttributeValue("CollectionIterator"));
                l.setCollectionIterator(ci);

                Element initializer = properties.getChild("Initializer");
                if(initializer != null){
                    l.setInitializerCode(initializer.getText());
                }

                Element condition = properties.getChild("Condition");
                if(condition != null){
                    l.setConditionCode(condition.getText());
                }

                Element iteration = properties.getChild("Counting");
                if(iteration != null){
                    l.setIterationCode(iteration.getText());
                }

                Element itemCode = properties.getChild("Item");
                if(itemCode != null){
                    l.setItemCode(itemCode.getText());
                }

                Element collectionCode = properties.getChild("Collection");
                if(collectionCode != null){
                    l.setCollectionCode(collectionCode.getText());
                }

                action = l;
                break;
            }
            // An unknown tag aborts the load, so action is never null after the switch.
            default:
                throw new RuntimeException(String.format("Unsupported tag: %s", tag));
        }

        // Shared graphical data is read after the kind-specific properties. The comment is
        // optional and is read last.
        readGraphicalElement((OMAbstractGraphicalElement) action, elem);

        Element comment = elem.getChild("Comment");
        if(comment != null){
            action.setComment(comment.getText());
        }

        return action;
    }

    /**
     * Builds one statechart element from its "Class" tag. Transitions, entry points and initial
     * state pointers take their geometry from polyline points. States take Width and Height from
     * Properties. History states, branches and final states read neither of these here.
     */
    private OMAbstractStateChartElement loadStateChartElement(OMModel model, Element elem) {
        String tag = elem.getAttributeValue("Class");
        ClassTag ct = ClassTag.parse(tag);
        Element properties = elem.getChild("Properties");

        OMAbstractStateChartElement state = null;
        // Switching on a null ClassTag throws NullPointerException.
        switch (ct) {
            case State: {
                OMState st = new State();
                double w = Double.parseDouble(properties.getAttributeValue("Width"));
                double h = Double.parseDouble(properties.getAttributeValue("Height"));
                st.setWidth(w);
                st.setHeight(h);
                Element entry = properties.getChild("EntryAction");
                if(entry != null){
                    st.setEntryAction(entry.getText());
                }
                Element exit = properties.getChild("ExitAction");
                if(exit != null){
                    st.setExitAction(exit.getText());
                }
                Element fillColor = properties.getChild("FillColor");
                if(fillColor != null){
                    st.setFillColor(parseInteger(fillColor));
                }

                state = st;
                break;
            }
            case Transition: {
                OMTransition t = new Transition();
                readPolylinePoints(elem, (IPolylineModel) t);

                Element iconOffset = elem.getChild("IconOffset");
                if(iconOffset != null){
                    // A malformed IconOffset is only logged. The offset keeps its default, and the
                    // rest of the transition still loads.
                    try{
                        t.setIconOffset(Double.parseDouble(iconOffset.getText()));
                    }catch(NumberFormatException ne){
                        Logger.log(ne);
                    }
                }

                // Trigger is an attribute of Properties, not a child element. When it is absent
                // the transition's own default stays. An unknown name throws
                // IllegalArgumentException.
                String s = properties.getAttributeValue("Trigger");
                if(s != null) {
                    t.setTrigger(TriggerEnum.valueOf(s));
                }

                readCodeTag(properties, "Timeout", t::setTimeout);
                Element condition = properties.getChild("Condition");
                if(condition != null){
                    t.setCondition(condition.getText());
                }
                readCodeTag(properties, "Rate", t::setRate);

                Element action = properties.getChild("Action");
                if(action != null){
                    t.setAction(action.getText());
                }
                Element guard = properties.getChild("Guard");
                if(guard != null){
                    t.setGuard(guard.getText());
                }

                Element messageType = properties.getChild("MessageType");
                if(messageType != null){
                    t.setMessageType(messageType.getText());
                }

                // DefaultTransition is a child element. If it is missing, or its text is anything
                // but "true" in any letter case, the value is false.
                t.setDefaultTransition(Boolean.parseBoolean(properties.getChildText("DefaultTransition")));

                Element filterType = properties.getChild("FilterType");
                if(filterType != null){
                    // getText is not trimmed, so surrounding whitespace in FilterType makes
                    // valueOf throw IllegalArgumentException.
                    t.setFilterType(MessageFilterTypeEnum.valueOf(filterType.getText()));
                }

                Element equalsExpr = properties.getChild("EqualsExpression");
                if(equalsExpr != null){
                    t.setEqualsExpression(equalsExpr.getText());
                }

                Element satisfiesExpr = properties.getChild("SatisfiesExpression");
                if(satisfiesExpr != null){
                    t.setSatisfiesExpression(satisfiesExpr.getText());
                }

                state = t;
                break;
            }
            case EntryPoint: {
                OMEntryPoint ep = new EntryPoint();
                readPolylinePoints(elem, (IPolylineModel) ep);

                SerializationUtils.parseBoolean(properties, "Logging", ep::setLogging);

                Element action = properties.getChild("Action");
                if(action != null){
                    ep.setAction(action.getText());
                }

                state = ep;
                break;
            }
            case InitialStatePointer: {
                OMInitialStatePointer ep = new InitialStatePointer();
                readPolylinePoints(elem, (IPolylineModel) ep);

                Element action = properties.getChild("Action");
                if(action != null){
                    ep.setAction(action.getText());
                }

                state = ep;
                break;
            }
            case HistoryState: {
                OMHistoryState hs = new HistoryState();

                String type = properties.getAttributeValue("Type");
                if(type != null){
                    hs.setType(HistoryStateTypeEnum.valueOf(type));
                }

                Element action = properties.getChild("Action");
                if(action != null){
                    hs.setAction(action.getText());
                }

                state = hs;
                break;
            }
            case Branch: {
                OMBranch b = new Branch();
                Element action = properties.getChild("Action");
                if(action != null){
                    b.setAction(action.getText());
                }

                state = b;
                break;
            }
            case FinalState: {
                OMFinalState s = new FinalState();
                Element action = properties.getChild("Action");
                if(action != null){
                    s.setAction(action.getText());
                }

                state = s;
                break;
            }
            // An unknown tag aborts the load, so state is never null below.
            default:
                throw new RuntimeException(String.format("Unsupported tag: %s", tag));
        }

        // Every statechart kind passes through here once its own properties are set.
        loadCommonProperties(elem, state);
        return state;
    }

    private void loadCommonProperties(Element elem, OMAbstractStateChartElement state) {
        readGraphicalElement(state, elem);
    }

    /**
     * Unlike the action and statechart loaders, an unknown tag is only logged here, not thrown. In
     * that case var stays null, is still passed to readGraphicalElement, and is returned as null,
     * so callers must handle a null result. baseConditions is only handed to Parameter, and
     * allElements only to Flow. A missing Properties child reaches the readers as null.
     */
    public OMVariable loadVariable(Element elem, List<Pair<OMHideCondition, Long>> baseConditions, List<OMAbstractModelElement > allElements){
        String tag = elem.getAttributeValue("Class");
        ClassTag ct = ClassTag.parse(tag);

        Element properties = elem.getChild("Properties");
        OMVariable var = null;
        switch (ct){
            case PlainVariable:
                var = readPlainVariable(properties);
                break;
            case AuxVariable:
                var = parseAuxVariable(properties);
                break;
            case StockVariable:
                var = parseStockVariable(properties);
                break;
            case Parameter:
                var = readParameter(properties, baseConditions);
                break;
            case CollectionVariable:
                var = readCollectionVariable(properties);
                break;
            case Flow:
                var = parseFlow(properties, allElements);
                break;
            default:
                Logger.error("Unsupported variable type tag: %s", tag);
                break;
        }

        readGraphicalElement((OMAbstractGraphicalElement) var, elem);

        return var;
    }

    /**
     * Causal loops have no Properties wrapper. Clockwise, Type, LoopType, CustomTypeText, Color and
     * Text are all read directly from elem.
     */
    private OMCausalLoop loadCausalLoop(Element elem){
        CausalLoop cl = new CausalLoop();
        readGraphicalElement(cl, elem);

        // A missing Clockwise attribute loads as false, so the loop is counter-clockwise by
        // default.
        boolean clockwise = Boolean.parseBoolean(elem.getAttributeValue("Clockwise"));
        cl.setClockwise(clockwise);

        // getChildText returns null when Type is absent, and that null is passed straight to
        // setType.
        cl.setType(elem.getChildText("Type"));
        SerializationUtils.parseObject(elem, "LoopType", LoopTypeEnum::valueOf, cl::setLoopType);
        SerializationUtils.parseObject(elem, "CustomTypeText", String::valueOf, cl::setCustomTypeText);

        Element color = elem.getChild("Color");
        if(color != null){
            cl.setColor(parseInteger(color));
        }

        String text = elem.getChildText("Text");
        if(text != null){
            cl.setText(text);
        }

        return cl;
    }

    /**
     * Ports read their settings directly from elem, and every child is optional. getValue returns
     * the text of all descendant text nodes joined together, while the other loaders use getText,
     * which returns only the element's direct text.
     */
    private OMPort loadPort(Element elem){
        Port port = new Port();

        readGraphicalElement(port, elem);

        Element incoming = elem.getChild("IncomingMessageType");
        if(incoming != null){
            port.setIncomingMessageType(incoming.getValue());
        }

        Element outgoing = elem.getChild("OutgoingMessageType");
        if(outgoing != null){
            port.setOutgoingMessageType(outgoing.getValue());
        }

        Element customPort = elem.getChild("CustomPort");
        if(customPort != null){
            // When CustomPort is absent the port keeps its default. When it is present, anything
            // but "true" in any letter case gives false.
            port.setCustomPort(Boolean.parseBoolean(customPort.getValue()));
        }

        Element constructor = elem.getChild("ConstructorCode");
        if(constructor != null){
            port.setConstructorCode(constructor.getValue());
        }

        Element onReceive = elem.getChild("OnReceiveAction");
        if(onReceive != null){
            port.setOnReceiveAction(onReceive.getValue());
        }

        Element onSend = elem.getChild("OnSendAction");
        if(onSend != null){
            port.setOnSendAction(onSend.getValue());
        }

        return port;
    }

    /**
     * Builds a connector whose ends are looked up through the id maps passed in. The Points child
     * is mandatory: if it is absent, getChild returns null and getChildren throws
     * NullPointerException. An empty Points element gives an empty point list.
     */
    private OMConnector loadConnector(Element elem, Map<Long, IConnectable> id2Element,
                                      Map<Long, OMEmbeddedObject> id2Embedded,
                                      OMActiveObjectClass oomain, String module) {
        Connector connector = new Connector();
        readGraphicalElement(connector, elem);
        // End resolution runs before the point list is set.
        loadConnector(connector, elem, id2Element, id2Embedded);

        // AutoAlign is read from elem itself, not from a Properties child.
        SerializationUtils.parseBoolean(elem, "AutoAlign", connector::setAutoAlign);

        Element points = elem.getChild("Points");
        List<Element> children = points.getChildren("Point");
        GPointList pl = new GPointList();
        // Points are appended in document order, so the first Point child becomes the first point
        // of the path.
        for (Element c : children) {
            pl.addPoint(parsePoint(c));
        }
        connector.setPointList((OMPointList) pl);

        return connector;
    }

    private void loadConnector(OMConnector connector, Element connectorElement, Map<Long, IConnectable> mapConnectables, Map<Long, OMEmbeddedObject> mapEoReferences) {

        Element sourceEmdInstance = connectorElement.getChild("SourceEmbeddedObjectReference");
        Element sourceConnectableItem = connectorElement.getChild("SourceConnectableItemReference");

        // The embedded-object form is used only when both reference children are present. If only
        // one of them is present, the plain SourceId is read instead.
        if (sourceEmdInstance != null && sourceConnectableItem != null) {
            IConnectable im = new EmbeddedConnectableReference();
            ((OMEmbeddedConnectableReference) im).setEmbeddedObjectReference(SerializationUtils.processItemReference(sourceEmdInstance));
            ((OMEmbeddedConnectableReference) im).setItemReference(SerializationUtils.processItemReference(sourceConnectableItem));
            connector.setSource(im);
        } else {
            // The id is looked up in mapConnectables, so every connectable must be registered
            // before its connectors are loaded. An id that is not in the map leaves the source
            // unset without an error.
            String sourceElementId = connectorElement.getChildText("SourceId");
            if (sourceElementId != null) {
                // A non-numeric SourceId is logged and skipped, so the connector is still
                // returned, just without a source.
                try {
                    IConnectable element = mapConnectables.get(Long.valueOf(sourceElementId));
                    if (element != null) {
                        connector.setSource(element);
                    }
                } catch (NumberFormatException e) {
                    Logger.error("ObjectModelSerializerImpl.processConnectorElement(): SourceId is null", new Object[0]);
                    e.printStackTrace();
                }
            }
        }

        // The target is resolved independently of the source using the same rules, so a connector
        // can end up with only one end set.
        Element targetEmdInstance = connectorElement.getChild("TargetEmbeddedObjectReference");
        Element targetConnectableItem = connectorElement.getChild("TargetConnectableItemReference");

        if (targetEmdInstance != null && targetConnectableItem != null) {
            IConnectable im = new EmbeddedConnectableReference();
            ((OMEmbeddedConnectableReference) im).setEmbeddedObjectReference(SerializationUtils.processItemReference(targetEmdInstance));
            ((OMEmbeddedConnectableReference) im).setItemReference(SerializationUtils.processItemReference(targetConnectableItem));
            connector.setTarget(im);
        } else {
            // Like SourceId, a TargetId not found in mapConnectables leaves the target unset, and
            // a non-numeric TargetId is logged and skipped.
            String targetElementId = connectorElement.getChildText("TargetId");
            if (targetElementId != null) {
                try {
                    IConnectable element = mapConnectables.get(Long.valueOf(targetElementId));
                    if (element != null)
                        connector.setTarget(element);
                } catch (NumberFormatException e) {
                    Logger.error("ObjectModelSerializerImpl.processConnectorElement(): TargetId is null", new Object[0]);
                    e.printStackTrace();
                }
            }
        }

    }

    private OMWindow3D loadWindow3D(Element w3dElement) {
        OMWindow3D window3D = new Window3D();
        readModelElement(window3D, w3dElement);
        Element labelElement = w3dElement.getChild("Label");
        if (labelElement != null) {
            // The label is created with the window as its owner before its contents are read from
            // the element.
            OMLabel label = OM8.newLabel(window3D);
            readPosition(labelElement, label);
            window3D.setLabel(label);
        }
        readPosition(w3dElement, window3D);
        String shwLabel = w3dElement.getChildText("ShowLabel");
        // Boolean.parseBoolean returns false for null, so a missing ShowLabel hides the label.
        window3D.setShowLabel(Boolean.parseBoolean(shwLabel));

        boolean defaultViewArea = false;
        String s = w3dElement.getChildText("Width");
        if (s != null) {
            // Width and Height are not guarded, so a non-numeric value throws
            // NumberFormatException out of the whole load.
            window3D.setWidth(Double.parseDouble(s));
        }
        s = w3dElement.getChildText("Height");
        if (s != null) {
            window3D.setHeight(Double.parseDouble(s));
        }

        s = w3dElement.getChildText("MakeDefaultViewArea");
        // An absent MakeDefaultViewArea keeps the false default, while any text other than "true"
        // (ignoring case) also yields false.
        defaultViewArea = s != null ? Boolean.parseBoolean(s) : defaultViewArea;

        window3D.setMakeDefaultViewArea(defaultViewArea);

        s = w3dElement.getChildText("FollowCamera");
        // A missing FollowCamera turns following off, because parseBoolean(null) is false.
        boolean needFollow = Boolean.parseBoolean(s);
        window3D.setFollowCamera(needFollow);

        s = w3dElement.getChildText("NavigationType");
        if (s != null) {
            // valueOf needs the exact enum constant name and throws IllegalArgumentException for
            // any other text.
            NavigationTypeEnum navType = NavigationTypeEnum.valueOf(s);
            window3D.setNavigationType(navType);
        }
        s = w3dElement.getChildText("FarClippingDistance");
        if (s != null) {
            window3D.setFarClippingDistance(Double.parseDouble(s));
        }
        return window3D;
    }

    private OMObject3D loadObject3D(Element object3DElement, String prefix) {
        OMObject3D object3D = new Object3D();
        readShapeCommon(object3DElement, object3D);
        Element resReferenceElement = object3DElement.getChild("ResourceReference");
        if (resReferenceElement != null) {
            object3D.setResourceReference(buildResourceReference(resReferenceElement));
        }

        Element colorTableElement = object3DElement.getChild("ColorTable");
        if (colorTableElement != null) {
            // A present but empty ColorTable still sets an empty list, which is different from
            // leaving the table unset.
            List<Object3DColorMapping> list = new ArrayList<>();
            List<Element> colorMappingList = colorTableElement.getChildren("ColorMapping");
            for (Element c : colorMappingList) {
                try {
                    // A missing or non-numeric OriginalColor throws here, and the catch below
                    // drops only that one mapping.
                    Integer origColor = Integer.valueOf(c.getChildText("OriginalColor"));
                    String replColorStr = c.getChildText("Color");
                    Integer replColor = null;
                    // A missing Color is kept as a null replacement and is not treated as an
                    // error.
                    if (replColorStr != null)
                        replColor = Integer.valueOf(replColorStr);
                    list.add(new Object3DColorMapping(c.getChildText("Name"), origColor, replColor));
                } catch (Exception e) {
                    // malformed color mappings are skipped
                }
            }

            object3D.setColorTable(list);
        }
        for (Element pose : object3DElement.getChildren("AnimationPose"))
            object3D.getAnimationPoses().add(pose.getText());

        String selectedPose = object3DElement.getChildText("SelectedAnimationPose");
        if (selectedPose != null)
            object3D.setSelectedAnimationPose(selectedPose);

        String selectedPoseCode = object3DElement.getChildText("SelectedAnimationPoseCode");
        if (selectedPoseCode != null)
            object3D.setSelectedAnimationPoseCode(selectedPoseCode);

        String axisOrder = object3DElement.getChildText("AxisOrder");
        // The AxisOrder text must match an AxisOrderEnum constant exactly, or valueOf throws.
        if (axisOrder != null)
            object3D.setAxisOrder(AxisOrderEnum.valueOf(axisOrder));

        String applyShading = object3DElement.getChildText("ApplyShading");
        if (applyShading != null)
            object3D.setApplyShading(Boolean.parseBoolean(applyShading));

        String rotationStr = object3DElement.getChildText("Rotation");
        if (rotationStr != null) {
            try {
                // A non-numeric Rotation is printed and skipped, leaving the object's default
                // rotation.
                object3D.setRotation(Float.parseFloat(rotationStr));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        String rotationCode = object3DElement.getChildText("RotationCode");
        if (rotationCode != null)
            object3D.setRotationCode(rotationCode);

        String autoScale = object3DElement.getChildText("AutoScale");
        if (autoScale != null)
            object3D.setAutoScale(Boolean.valueOf(autoScale));
        String scale = object3DElement.getChildText("Scale");
        if (scale != null) {
            try {
                // As with Rotation, a bad Scale is printed and the default scale is kept.
                object3D.setScale(Float.parseFloat(scale));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        String scaleCode = object3DElement.getChildText("ScaleCode");
        if (scaleCode != null)
            object3D.setScaleCode(scaleCode);

        SerializationUtils.parseObject(object3DElement, "InternalLighting", InternalLightingEnum::valueOf, object3D::setInternalLighting);
        SerializationUtils.parseBoolean(object3DElement, "IgnoreSceneLights", object3D::setIgnoreSceneLights);
        SerializationUtils.parseBoolean(object3DElement, "UsdIgnoreGeneratedObject", object3D::setIgnoreGeneratedObject);
        return object3D;
    }

    private OMLight3D loadLight3D(Element light3DElement) {
        OMLight3D light3D = new Light3D();
        // CUSTOM is set first, so it stays the predefined type when LightPredefinedType is absent.
        light3D.setPredefinedType(LightPredefinedTypeEnum.CUSTOM);

        // The generic element fields are read after the CUSTOM default is set and before the
        // light-specific children.
        readModelElement(light3D, light3DElement);
        Element labelElement = light3DElement.getChild("Label");
        if (labelElement != null) {
            OMLabel label = OM8.newLabel(light3D);
            readPosition(labelElement, label);
            light3D.setLabel(label);
        }

        readPosition(light3DElement, light3D);

        String zStr = light3DElement.getChildText("Z");
        try {
            light3D.setZ(Double.parseDouble(zStr));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        String shwLabel = light3DElement.getChildText("ShowLabel");
        light3D.setShowLabel(Boolean.parseBoolean(shwLabel));

        String lightPredefinedType = light3DElement.getChildText("LightPredefinedType");
        LightPredefinedTypeEnum lightType = null;
        if (lightPredefinedType != null) {
            // Unknown LightPredefinedType text throws IllegalArgumentException and is not caught.
            lightType = LightPredefinedTypeEnum.valueOf(lightPredefinedType);
            light3D.setPredefinedType(lightType);
        }
        String lightTypeStr = light3DElement.getChildText("LightType");
        LightTypeEnum type = null;
        if (lightTypeStr != null) {
            type = LightTypeEnum.valueOf(lightTypeStr);
            light3D.setLightType(type);
        }
        Element ambientColor = light3DElement.getChild("AmbientColor");
        if (ambientColor != null)
            light3D.setAmbientColor(parseInteger(ambientColor));
        Element diffuseColor = light3DElement.getChild("DiffuseColor");
        if (diffuseColor != null)
            light3D.setDiffuseColor(parseInteger(diffuseColor));
        Element specularColor = light3DElement.getChild("SpecularColor");
        if (specularColor != null)
            light3D.setSpecularColor(parseInteger(specularColor));
        String constantVal = light3DElement.getChildText("AttenuationConstantValue");
        // Each attenuation term is parsed on its own. A bad value is printed and only that term
        // keeps its default.
        if (constantVal != null) {
            try {
                light3D.setConstantValue(Float.parseFloat(constantVal));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        String linearVal = light3DElement.getChildText("AttenuationLinearValue");
        if (linearVal != null) {
            try {
                light3D.setLinearValue(Float.parseFloat(linearVal));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        String quadraticVal = light3DElement.getChildText("AttenuationQuadraticValue");
        if (quadraticVal != null) {
            try {
                light3D.setQuadraticValue(Float.parseFloat(quadraticVal));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        String cutOffAngle = light3DElement.getChildText("CutOffAngle");
        if (cutOffAngle != null) {
            try {
                light3D.setCutOffAngle(Float.parseFloat(cutOffAngle));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        String dropOffRate = light3DElement.getChildText("DropOffRate");
        if (dropOffRate != null) {

            try {
                light3D.setDropOffRate(Float.parseFloat(dropOffRate));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        String angleX = light3DElement.getChildText("AngleX");
        if (angleX != null) {
            try {
                light3D.setAngleX(Float.parseFloat(angleX));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        SerializationUtils.parseFloat(light3DElement, "AngleZ", light3D::setAngleZ);

        // The code strings are stored as read. Absent ones leave the existing values untouched.
        String xCode = light3DElement.getChildText("XCode");
        if(xCode != null) {
            light3D.setXCode(xCode);
        }

        String yCode = light3DElement.getChildText("YCode");

        if(yCode != null) {
            light3D.setYCode(yCode);
        }

        String zCode = light3DElement.getChildText("ZCode");

        if(zCode != null) {
            light3D.setZCode(zCode);
        }

        String angleXCode = light3DElement.getChildText("XAngleCode");

        if(angleXCode != null) {
            light3D.setAngleXCode(angleXCode);
        }

        String angleZCode = light3DElement.getChildText("ZAngleCode");

        if(angleZCode != null) {
            light3D.setAngleZCode(angleZCode);
        }

        String enabledCode = light3DElement.getChildText("EnabledCode");

        if(enabledCode != null) {
            light3D.setEnabledCode(enabledCode);
        }

        return light3D;
    }

    private OMCamera3D loadCamera3D(Element camera3DElement) {
        OMCamera3D camera3D = new Camera3D();
        readModelElement(camera3D, camera3DElement);
        Element labelElement = camera3DElement.getChild("Label");
        if (labelElement != null) {
            // The same label-then-position order is used as for Window3D and Light3D.
            OMLabel label = OM8.newLabel(camera3D);
            readPosition(labelElement, label);
            camera3D.setLabel(label);
        }
        readPosition(camera3DElement, camera3D);
        String zStr = camera3DElement.getChildText("Z");
        try {
            camera3D.setZ(Double.parseDouble(zStr));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String shwLabel = camera3DElement.getChildText("ShowLabel");
        camera3D.setShowLabel(Boolean.parseBoolean(shwLabel));

        String rotX = camera3DElement.getChildText("RotationX");
        if (rotX != null) {
            try {
                // A non-numeric RotationX is printed and the default is kept.
                camera3D.setRotationX(Float.parseFloat(rotX));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        SerializationUtils.parseFloat(camera3DElement, "RotationZ", camera3D::setRotationZ);

        String xCode = camera3DElement.getChildText("XCode");
        if(xCode != null) {
            camera3D.setXCode(xCode);
        }

        String yCode = camera3DElement.getChildText("YCode");

        if(yCode != null) {
            camera3D.setYCode(yCode);
        }

        String zCode = camera3DElement.getChildText("ZCode");

        if(zCode != null) {
            camera3D.setZCode(zCode);
        }

        String rotationXCode = camera3DElement.getChildText("RotationXCode");

        if(rotationXCode != null) {
            camera3D.setRotationXCode(rotationXCode);
        }

        String rotationZCode = camera3DElement.getChildText("RotationZCode");

        if(rotationZCode != null) {
            camera3D.setRotationZCode(rotationZCode);
        }

        return camera3D;
    }

    private OMAbstractShape loadShape(Element shapeElement, Map<Long, OMEmbeddedObjectPresentation> eoPresentationMap, Map<OMWindow3D, String> controlsMap,
                                      String eoName,  OMModel eoModel, List<Pair<Element, OMAbstractModelElement>> collectionsMap) {
        // The element name selects the loader. A name not listed here falls through and the method
        // returns null.
        Object shape = null;
        String elementName = shapeElement.getName();
        if (elementName.equals("Rectangle")) {
            shape = readLineStyledRectangle(shapeElement);
        } else if (elementName.equals("RoundedRectangle")) {
            shape = readRoundRectangle(shapeElement);
        } else if (elementName.equals("Oval")) {
            shape = readOval(shapeElement);
        } else if (elementName.equals("Pixel")) {
            shape = readRectangle(shapeElement);
        } else if (elementName.equals("Text")) {
            shape = loadText(shapeElement);
        } else if (elementName.equals("Image")) {
            shape = loadImage(shapeElement);
        } else if (elementName.equals("Canvas")) {
            shape = readCanvas(shapeElement);
        } else if (elementName.equals("CADDrawing")) {
            shape = loadCADDrawing(shapeElement, eoName, eoModel);
        } else if (elementName.equals("GISMap")) {
            shape = loadGISMap(shapeElement, eoName, collectionsMap);
        } else if (elementName.equals("Arc")) {
            shape = loadArc(shapeElement);
        } else if (elementName.equals("Line")) {
            shape = readLine(shapeElement);
        } else if (elementName.equals("Polyline")) {
            shape = readPolyline(shapeElement);
        } else if (elementName.equals("Curve")) {
            shape = readCurve(shapeElement);
        } else if (elementName.equals("Figure3D") || elementName.equals("Object3D")) {
            shape = loadObject3D(shapeElement, eoName);
        } else if (elementName.equals("Light3D")) {
            shape = loadLight3D(shapeElement);
        } else if (elementName.equals("Camera3D")) {
            shape = loadCamera3D(shapeElement);
        } else if (elementName.equals("Group")) {
            // Groups pass the presentation and controls maps on, so presentations nested in groups
            // are registered as well.
            shape = loadGroup(shapeElement, eoPresentationMap, controlsMap,eoName, eoModel);
        } else if (elementName.equals("EmbeddedObjectPresentation")) {
            OMEmbeddedObjectPresentation eoP = loadEmbeddedObjectPresentation(shapeElement);
            // A null map is logged rather than thrown. The presentation is still returned and
            // attached as a shape, but it is not registered by id.
            if (eoPresentationMap == null) {
                Logger.error("ObjectModelSerializerImpl.processShapeElement(): eoPresentationMap is null (may be Experiment is being processed) but EmbeddedObjectPresentation element was found", new Object[0]);
            } else {
                eoPresentationMap.put(eoP.getId(), eoP);
            }
            shape = eoP;
        }

        // Every branch must produce an OMAbstractShape subtype, or this cast throws
        // ClassCastException.
        return (OMAbstractShape) shape;
    }

    private OMEmbeddedObjectPresentation loadEmbeddedObjectPresentation(Element eoPresentationElement) {
        EmbeddedObjectPresentation eoPresentation = new EmbeddedObjectPresentation();
        readShapeCommon(eoPresentationElement, eoPresentation);

        String rotationStr = eoPresentationElement.getChildText("Rotation");
        if (rotationStr != null) {
            try {
                // A bad Rotation is logged and the default rotation is kept, so the rest of the
                // presentation still loads.
                eoPresentation.setRotation(Float.parseFloat(rotationStr));
            } catch (NumberFormatException nfEx) {
                Logger.error("ObjectModelSerializerImpl: error when parsing Rotation property of EmbeddedObjectPresentation", new Object[0]);
            }
        }

        String rotationCodeStr = eoPresentationElement.getChildText("RotationCode");
        if (rotationCodeStr != null) {
            eoPresentation.setRotationCode(rotationCodeStr);
        }

        String scaleCodeStr = eoPresentationElement.getChildText("ScaleCode");
        // A single ScaleCode takes precedence. The per-axis codes are read only when ScaleCode is
        // absent.
        if (scaleCodeStr != null) {
            eoPresentation.setScaleCode(scaleCodeStr);
        } else {
            String scaleXCodeStr = eoPresentationElement.getChildText("ScaleXCode");
            if (scaleXCodeStr != null) {
                eoPresentation.setScaleXCode(scaleXCodeStr);
            }

            String scaleYCodeStr = eoPresentationElement.getChildText("ScaleYCode");
            if (scaleYCodeStr != null) {
                eoPresentation.setScaleYCode(scaleYCodeStr);
            }

            String scaleZCodeStr = eoPresentationElement.getChildText("ScaleZCode");
            if (scaleZCodeStr != null) {
                eoPresentation.setScaleZCode(scaleZCodeStr);
            }
        }

        String drawingModeStr = eoPresentationElement.getChildText("DrawingMode");
        if (drawingModeStr != null) {
            eoPresentation.setDrawingMode(EoPresentationDrawingModeEnum.valueOf(drawingModeStr));
        }

        String gisScaleReal = eoPresentationElement.getChildText("GISScaleForRealEmbeddedObjectPresentationSize");
        if (gisScaleReal != null) {
            // Long.valueOf is unguarded, so non-integer GIS scale text aborts the load with
            // NumberFormatException.
            eoPresentation.setRealSizeScaleValue(Long.valueOf(gisScaleReal));
        }

        String gisScaleFixed = eoPresentationElement.getChildText("GISScaleForFixedEmbeddedObjectPresentationSize");
        if (gisScaleFixed != null) {
            eoPresentation.setFixedSizeScaleValue(Long.valueOf(gisScaleFixed));
        }

        String latitudeStr = eoPresentationElement.getChildText("Latitude");

        if (latitudeStr != null) {
            // Latitude and longitude are set independently, so a presentation can end up with only
            // one of them.
            eoPresentation.setLatitude(Double.valueOf(latitudeStr));
        }

        String longitudeStr = eoPresentationElement.getChildText("Longitude");

        if (longitudeStr != null) {
            eoPresentation.setLongitude(Double.valueOf(longitudeStr));
        }

        String scaleTypeStr = eoPresentationElement.getChildText("ScaleType");

        // An explicit ScaleType always wins. Without one, any non-empty scale code implies
        // DEFINED_EXPLICITLY.
        if (scaleTypeStr != null) {
            eoPresentation.setScaleType(EoPresentationScaleTypeEnum.valueOf(scaleTypeStr));
        } else if (!eoPresentation.getScaleCode().equals("") || !eoPresentation.getScaleXCode().equals("") || !eoPresentation.getScaleYCode().equals("") || !eoPresentation.getScaleZCode().equals("")) {
            eoPresentation.setScaleType(EoPresentationScaleTypeEnum.DEFINED_EXPLICITLY);
        }

        return eoPresentation;
    }

    private OMGroup loadGroup(Element element, Map<Long, OMEmbeddedObjectPresentation> eoPresentationMap, Map<OMWindow3D, String> controlsMap, String eoName, OMModel eoModel) {
        OMGroup group = new Group();
        readShapeCommon(element, group);

        // Scaling
        String scaleXCodeStr = element.getChildText("ScaleXCode");
        if (scaleXCodeStr != null) {
            group.setScaleXCode(scaleXCodeStr);
        }
        String scaleYCodeStr = element.getChildText("ScaleYCode");
        if (scaleYCodeStr != null) {
            group.setScaleYCode(scaleYCodeStr);
        }
        String scaleZCodeStr = element.getChildText("ScaleZCode");
        if (scaleZCodeStr != null) {
            group.setScaleZCode(scaleZCodeStr);
        }

        // Rotation
        String rotationXCodeStr = element.getChildText("RotationXCode");
        if (rotationXCodeStr != null) {
            group.setRotationXCode(rotationXCodeStr);
        }
        String rotationYCodeStr = element.getChildText("RotationYCode");
        if (rotationYCodeStr != null) {
            group.setRotationYCode(rotationYCodeStr);
        }
        String rotationStr = element.getChildText("Rotation");
        if (rotationStr != null) {
            // Unlike the Object3D and presentation loaders, this parse is not caught, so a
            // non-numeric group Rotation aborts the load.
            group.setRotation(Float.parseFloat(rotationStr));
        }
        String rotationCodeStr = element.getChildText("RotationCode");
        if (rotationCodeStr != null) {
            group.setRotationCode(rotationCodeStr);
        }

        // OnDraw
        String onDrawCodeStr = element.getChildText("OnDrawCode");
        if (onDrawCodeStr != null) {
            group.setOnDrawCode(onDrawCodeStr);
        }

        List<OMAbstractModelElement> elements = new ArrayList<>();
        // Children are loaded into a temporary list through the shared shape/control loader, then
        // added to the group in document order.
        loadShapesAndControls(element, elements, eoPresentationMap, controlsMap, eoName, null, eoModel);
        for (OMAbstractModelElement elem : elements) {
            group.addModelElement(elem);
        }

        return group;
    }

    private OMTargetLine loadTargetLine(Element targetLineElement) {
        TargetLine line = new TargetLine();
        readModelElement(line, targetLineElement);
        OMPointList3D pointlist = readPointList3D(targetLineElement);
        // The point list is set only when one was read, so a line without points keeps its default
        // list.
        if (pointlist != null) line.setPointList(pointlist);
        return line;
    }

    private OMFlowStatistics loadFlowStatistics(Element targetLineElement) {
        OMFlowStatistics flowStat = new FlowStatistics();
        readModelElement(flowStat, targetLineElement);
        // Dx and Dy are each optional and unguarded. Non-numeric text throws
        // NumberFormatException.
        String dxStr = targetLineElement.getChildText("Dx");
        if (dxStr != null) {
            flowStat.setDX(Double.parseDouble(dxStr));
        }
        String dyStr = targetLineElement.getChildText("Dy");
        if (dyStr != null) {
            flowStat.setDY(Double.parseDouble(dyStr));
        }

        String directionStr = targetLineElement.getChildText("Direction");
        if(directionStr != null) {
            // The Direction text must be an exact FlowStatisticsDirectionEnum name.
            flowStat.setDirection(FlowStatisticsDirectionEnum.valueOf(directionStr));
        }

        return flowStat;
    }

    private OMLevelGate loadLevelGate(Element levelGateElement) {
        OMLevelGate levelGate = new LevelGate();
        readModelElement(levelGate, levelGateElement);

        // The same optional Dx/Dy reading is used as in loadFlowStatistics.
        String dxStr = levelGateElement.getChildText("Dx");
        if (dxStr != null) {
            levelGate.setDX(Double.parseDouble(dxStr));
        }
        String dyStr = levelGateElement.getChildText("Dy");
        if (dyStr != null) {
            levelGate.setDY(Double.parseDouble(dyStr));
        }

        String pairedGateCodeStr = levelGateElement.getChildText("PairedGateCode");
        // The paired-gate code is stored as text and is not resolved to a gate here.
        if(pairedGateCodeStr != null) {
            levelGate.setPairedGateCode(pairedGateCodeStr);
        }

        return levelGate;
    }

	/**
	 * Base properties come first, then size, colouring and period settings. The sliding window is
	 * applied only when a unit value can be built from WindowTime.
	 */
	private OMDensityMap readDensityMap(Element element)
	{
		OMDensityMap densityMap = new DensityMap();
		readModelElement(densityMap, element);
		String value = element.getChildText("Width");
		if (value != null)
		{
			densityMap.setWidth(Double.parseDouble(value));
		}
		value = element.getChildText("Height");
		if (value != null)
		{
			densityMap.setHeight(Double.parseDouble(value));
		}
		value = element.getChildText("EnableAttenuation");
		if (value != null)
		{
			densityMap.setEnableAttenuation(Boolean.parseBoolean(value));
		}
		value = element.getChildText("Transparency");
		if (value != null)
		{
			densityMap.setTransparency(Double.parseDouble(value));
		}
		value = element.getChildText("CriticalDensity");
		if (value != null)
		{
			densityMap.setCriticalDensity(Double.parseDouble(value));
		}
		value = element.getChildText("Type");
		if (value != null)
		{
			densityMap.setType(DensityMapTypeEnum.valueOf(value));
		}
		value = element.getChildText("BasedOn");
		if (value != null)
		{
			densityMap.setBasedOn(value);
		}
		value = element.getChildText("ColorScheme");
		if (value != null)
		{
			densityMap.setColorScheme(DencityMapColorSchemeEnum.valueOf(value));
		}
		value = element.getChildText("CustomColor");
		if (value != null)
		{
			densityMap.setCustomColor(value);
		}
		value = element.getChildText("DisplayedValue");
		if (value != null)
		{
			densityMap.setDisplayedValue(DensityMapDisplayedValue.valueOf(value));
		}
		value = element.getChildText("TimePeriod");
		if (value != null)
		{
			densityMap.setPeriod(DensityMapPeriod.valueOf(value));
		}
		IUnitValue unitValue = SerializationUtils.processUnitValue(element.getChild("WindowTime"));
		if (unitValue != null)
		{
			densityMap.setSlidingWindowTime(unitValue);
		}
		return densityMap;
	}

	private OMPathway readPathway(Element element)
	{
		Pathway pathway = new Pathway();
		readModelElement(pathway, element);
		// The cast picks the polyline interface, so the points go through the shared polyline
		// reader.
		readPolylinePoints(element, (IPolylineModel) pathway);
		return pathway;
	}

	/**
	 * Scalar settings are read before the children. Children are then attached in the order
	 * readNestedElements returns them, which includes any roads and junctions.
	 */
	private OMRoadNetwork readRoadNetwork(Element element, List<Pair<Element, OMAbstractModelElement>> objectsToLink)
	{
		OMRoadNetwork roadNetwork = new RoadNetwork();
		readModelElement(roadNetwork, element);
		String str = element.getChildText("DrivingDirection");
		if (str != null)
		{
			roadNetwork.setDrivingDirection(RoadDrivingDirectionEnum.valueOf(str));
		}
		readUnitTag(element, "LaneWidth", roadNetwork::setLaneWidth);
		Element laneWidth = element.getChild("RoadBackgroundColor");
		if (laneWidth != null)
		{
			roadNetwork.setRoadBackgroundColor(parseInteger(laneWidth));
		}
		str = element.getChildText("RoadBackgroundMaterial");
		// A material stored as the literal text "null" means no material. Without this check,
		// MaterialEnum.valueOf("null") would throw IllegalArgumentException.
		if (str != null && !"null".equals(str))
		{
			roadNetwork.setRoadBackgroundMaterial(MaterialEnum.valueOf(str));
		}
		str = element.getChildText("LanesDelimitingLineStyle");
		if (str != null)
		{
			roadNetwork.setLanesDelimitingLineStyle(RoadLineStyleEnum.valueOf(str));
		}
		laneWidth = element.getChild("LanesDelimitingLineColor");
		if (laneWidth != null)
		{
			roadNetwork.setLanesDelimitingLineColor(parseInteger(laneWidth));
		}
		str = element.getChildText("DirectionsDelimitingLineStyle");
		if (str != null)
		{
			roadNetwork.setDirectionsDelimitingLineStyle(RoadLineStyleEnum.valueOf(str));
		}
		laneWidth = element.getChild("DirectionsDelimitingLineColor");
		if (laneWidth != null)
		{
			roadNetwork.setDirectionsDelimitingLineColor(parseInteger(laneWidth));
		}
		str = element.getChildText("ShowLaneConnectors");
		if (str != null)
		{
			roadNetwork.setShowLaneConnectors(Boolean.parseBoolean(str));
		}
		str = element.getChildText("SignalStateAnimationVisible");
		if (str != null)
		{
			roadNetwork.setSignalStateAnimationVisible(Boolean.parseBoolean(str));
		}
		List<OMAbstractModelElement> elements = new ArrayList<>();
		// Children are collected into a local list first, then attached. The objectsToLink list is
		// passed through so cross-references can be resolved after the whole tree is loaded.
		readNestedElements(element, elements, objectsToLink);
		for (OMAbstractModelElement child : elements)
		{
			roadNetwork.addModelElement(child);
		}
		return roadNetwork;
	}

	private OMRoadJunction readRoadJunction(Element element, List<Pair<Element, OMAbstractModelElement>> objectsToLink)
	{
		OMRoadJunction junction = new RoadJunction();
		readModelElement(junction, element);
		String str = element.getChildText("FakeNode");
		if (str != null)
		{
			junction.setFakeNode(Boolean.parseBoolean(str));
		}
		List<OMAbstractModelElement> elements = new ArrayList<>();
		readNestedElements(element, elements, objectsToLink);
		for (OMAbstractModelElement child : elements)
		{
			junction.addModelElement(child);
		}
		return junction;
	}

	private OMRoad readRoad(Element element, List<Pair<Element, OMAbstractModelElement>> objectsToLink)
	{
		OMRoad road = new Road();
		readModelElement(road, element);
		readUnitTag(element, "DelimiterWidth", road::setDelimiterWidth);
		Element delimeter = element.getChild("RoadDelimiterColor");
		if (delimeter != null)
		{
			road.setRoadDelimiterColor(parseInteger(delimeter));
		}
		String str = element.getChildText("RoadDelimiterMaterial");
		// As with the background material, the literal text "null" leaves the delimiter material
		// unset.
		if (str != null && !"null".equals(str))
		{
			road.setRoadDelimiterMaterial(MaterialEnum.valueOf(str));
		}
		str = element.getChildText("ForwardLanesCount");
		if (str != null)
		{
			road.setForwardLanesCount(Integer.valueOf(str));
		}
		str = element.getChildText("Bidirectional");
		if (str != null)
		{
			road.setBidirectional(Boolean.valueOf(str));
		}
		str = element.getChildText("BackwardLanesCount");
		if (str != null)
		{
			road.setBackwardLanesCount(Integer.valueOf(str));
		}
		// The point list is replaced only when the element stores one; otherwise the Road keeps
		// its initial list.
		OMPointList3D points = readPointList3D(element);
		if (points != null)
		{
			road.setPointList(points);
		}
		List<OMAbstractModelElement> elements = new ArrayList<>();
		readNestedElements(element, elements, objectsToLink);
		// Only stoplines, bus stops and parking lots become children of a road. Any other child
		// kind is read and then dropped here.
		for (OMAbstractModelElement child : elements)
		{
			if (child instanceof OMRoadStopline)
			{
				road.addModelElement(child);
			}
			else if (child instanceof OMBusStop)
			{
				road.addModelElement(child);
			}
			else if (child instanceof OMParkingLot)
			{
				road.addModelElement(child);
			}
		}
		return road;
	}

	private OMRoadStopline readRoadStopline(Element element)
	{
		OMRoadStopline roadStopline = new RoadStopline();
		readModelElement(roadStopline, element);
		String str = element.getChildText("LeftLane");
		if (str != null)
		{
			roadStopline.setLeftLane(Integer.valueOf(str));
		}
		str = element.getChildText("RightLane");
		if (str != null)
		{
			roadStopline.setRightLane(Integer.valueOf(str));
		}
		str = element.getChildText("StartSpeedLimitSign");
		if (str != null)
		{
			roadStopline.setStartSpeedLimitSign(Boolean.valueOf(str));
		}
		IUnitValue unitValue = SerializationUtils.processUnitValue(element.getChild("SpeedLimitValue"));
		if (unitValue != null)
		{
			roadStopline.setSpeedLimitValue(unitValue);
		}
		str = element.getChildText("EndOfSpeedLimitSign");
		if (str != null)
		{
			roadStopline.setEndOfSpeedLimitSign(Boolean.valueOf(str));
		}
		str = element.getChildText("YieldSign");
		if (str != null)
		{
			roadStopline.setYieldSign(Boolean.valueOf(str));
		}
		return roadStopline;
	}

	private OMBusStop readBusStop(Element element)
	{
		BusStop busStop = new BusStop();
		readModelElement(busStop, element);
		readUnitTag(element, "Length", busStop::setLength);
		return busStop;
	}

	private OMParkingLot readParkingLot(Element element)
	{
		OMParkingLot parkingLot = new ParkingLot();
		readModelElement(parkingLot, element);
		String str = element.getChildText("Type");
		if (str != null)
		{
			parkingLot.setType(ParkingTypeEnum.valueOf(str));
		}
		str = element.getChildText("ParkingSpaceCount");
		if (str != null)
		{
			parkingLot.setParkingSpaceCount(Integer.valueOf(str));
		}
		str = element.getChildText("ParkingSpaceLeaveOnTimeout");
		if (str != null)
		{
			parkingLot.setParkingSpaceLeaveOnTimeout(Boolean.valueOf(str));
		}
		readUnitTag(element, "ParkingSpaceLength", parkingLot::setParkingSpaceLength);
		return parkingLot;
	}

	private OMLaneConnector readLaneConnector(Element element)
	{
		OMLaneConnector laneConnector = new LaneConnector();
		readModelElement(laneConnector, element);
		// Points are read before the lane indices, through the same polyline path as pathways.
		readPolylinePoints(element, (IPolylineModel) laneConnector);
		String str = element.getChildText("SourceLane");
		if (str != null)
		{
			laneConnector.setSourceLane(Integer.parseInt(str));
		}
		str = element.getChildText("TargetLane");
		if (str != null)
		{
			laneConnector.setTargetLane(Integer.parseInt(str));
		}
		str = element.getChildText("CustomPoints");
		if (str != null)
		{
			laneConnector.setCustomPoints(Boolean.parseBoolean(str));
		}
		return laneConnector;
	}

	private void readModelElement(OMAbstractSideRoadMarkup markup, Element element)
	{
		// The cast selects the OMAbstractRoadMarkup overload. Without it, this method would call
		// itself and recurse until the stack overflows.
		readModelElement((OMAbstractRoadMarkup) markup, element);
	}

	private void readModelElement(OMAbstractRoadMarkup markup, Element element)
	{
		// Offset and side are read after the common markup properties.
		readMarkupAttributes(markup, element);
		String str = element.getChildText("Offset");
		if (str != null)
		{
			markup.setOffset(Double.valueOf(str));
		}
		str = element.getChildText("OnForwardSide");
		if (str != null)
		{
			markup.setOnForwardSide(Boolean.valueOf(str));
		}
	}

	private OMTrafficLight readTrafficLight(Element element)
	{
		OMTrafficLight trafficLight = new TrafficLight();
		readModelElement(trafficLight, element);
		String str = element.getChildText("Type");
		if (str != null)
		{
			trafficLight.setType(TrafficLightType.valueOf(str));
		}
		// Each Duration becomes one entry of the durations list. The count of these entries, l
		// below, sets how many states make up one phase.
		for (Element e : element.getChildren("Duration"))
		{
			trafficLight.getDurations().add((IStringCodeValue) loadCodeValue(e));
		}
		// States are stored flat, l per phase, phase after phase. With no Duration there is no
		// phase.
		List<Element> states = element.getChildren("State");
		int l = trafficLight.getDurations().size();

		// Integer division drops an incomplete last phase. Example: 7 states and 3 durations give
		// 2 phases, and the 7th state is ignored.
		int phases = l == 0 ? 0 : states.size() / l;
		for (int i = 0; i < phases; i++)
		{
			List<TrafficLightState> phase = new ArrayList<>(l);
			for (int j = 0; j < l; j++)
			{
				// The index is phase times width plus position. Example: with l = 3, phase 1,
				// position 2 reads state 5.
				phase.add(TrafficLightState.valueOf(states.get(i * l + j).getText()));
			}
			trafficLight.getStates().add(phase);
		}
		List<Element> defaultStates = element.getChildren("DefaultState");
		// Stored defaults are used only when there is exactly one per duration. A count that does
		// not match is discarded as a whole.
		if (defaultStates != null && defaultStates.size() == l)
		{
			for (int i = 0; i < l; i++)
			{
				trafficLight.getDefaultStates().add(TrafficLightState.valueOf(defaultStates.get(i).getText()));
			}
		}
		else if (phases > 0)
		{
			// no usable defaults stored: derive them from the first phase
			List<TrafficLightState> firstPhase = trafficLight.getStates().get(0);
			for (int i = 0; i < l; i++)
			{
				TrafficLightState phase = firstPhase.get(i);
				// YELLOW is kept as is; every other first-phase state becomes RED. Example: GREEN,
				// YELLOW, RED gives RED, YELLOW, RED. When there are no phases and no matching
				// defaults, the default list stays empty.
				trafficLight.getDefaultStates().add(phase.equals(TrafficLightState.YELLOW) ? phase : TrafficLightState.RED);
			}
		}
		// The phase-change action is set only when loadCodeValue yields a value; otherwise the
		// existing action is kept.
		CodeValue value = loadCodeValue(element.getChild("OnPhaseChange"));
		if (value != null)
		{
			trafficLight.setOnPhaseChangeAction(value);
		}
		return trafficLight;
	}

	private OMNetwork readNetwork(Element element, List<Pair<Element, OMAbstractModelElement>> objectsToLink)
	{
		Network network = new Network();
		applyNetwork(element, objectsToLink, network);
		// Z is specific to Network, so it is read after the shared network loading has filled in
		// the base properties and children.
		SerializationUtils.parseDouble(element, "Z", network::setZ);
		return network;
	}

	/**
	 * This holds the loading shared by network types: base properties, then children. It fills the
	 * given instance and returns that same instance.
	 */
	private OMAbstractNetwork applyNetwork(Element element, List<Pair<Element, OMAbstractModelElement>> objectsToLink, OMAbstractNetwork network)
	{
		readModelElement(network, element);
		List<OMAbstractModelElement> elements = new ArrayList<>();
		readNestedElements(element, elements, objectsToLink);
		for (OMAbstractModelElement child : elements)
		{
			network.addModelElement(child);
		}
		return network;
	}

	private void readModelElement(OMAbstractWall wall, Element element)
	{
		// The cast routes to the level-line overload, which reads markup properties and line
		// colour. Without the cast, this method would recurse into itself.
		readModelElement((OMAbstractLevelLineElement) wall, element);
		String str = element.getChildText("LineWidth");
		if (str != null)
		{
			wall.setLineWidth(Double.parseDouble(str));
		}
		str = element.getChildText("LineWidthCode");
		if (str != null)
		{
			wall.setLineWidthCode(str);
		}
		str = element.getChildText("Z");
		if (str != null)
		{
			wall.setZ(Double.parseDouble(str));
		}
		str = element.getChildText("ZHeight");
		if (str != null)
		{
			wall.setZHeight(Double.parseDouble(str));
		}
		str = element.getChildText("FillingType");
		if (str != null)
		{
			wall.setFillingType(WallFillingTypeEnum.valueOf(str));
		}
		readLineMaterial(element, (ILineMaterialEnabled) wall);
		str = element.getChildText("FillMaterial");
		if (str != null && !"null".equals(str))
		{
			wall.setLineMaterial(MaterialEnum.valueOf(str));
		}
		Element prop = element.getChild("FillColor");
		if (prop != null)
		{
			wall.setLineColor(parseInteger(prop));
		}
	}

	private void readModelElement(OMAbstractLevelLineElement element, Element xml)
	{
		// Line colour is read after the markup properties.
		readMarkupAttributes(element, xml);
		readLineColor(xml, (ILineColorable) element);
	}

	private void readModelElement(OMAbstractAnimationLayerElement layer, Element element)
	{
		// Lock and DrawMode are layered on top of the graphical element.
		readGraphicalElement(layer, element);
		String str = element.getChildText("Lock");
		if (str != null)
		{
			layer.setLock(Boolean.parseBoolean(str));
		}
		str = element.getChildText("DrawMode");
		if (str != null)
		{
			layer.setDrawMode(ShapeDrawModeEnum.valueOf(str));
		}
	}

	/**
	 * Dimensions and cell layout are read first, then the shared line, fill and fill-material
	 * readers, then the obstacle flag.
	 */
	private OMStorage readStorage(Element element, List<OMAbstractModelElement> objectsToLink)
	{
		Storage storage = new Storage();
		readModelElement(storage, element);
		String str = element.getChildText("Width");
		if (str != null)
		{
			storage.setWidth(Double.parseDouble(str));
		}
		str = element.getChildText("Height");
		if (str != null)
		{
			storage.setHeight(Double.parseDouble(str));
		}
		str = element.getChildText("RightHeight");
		if (str != null)
		{
			storage.setRightHeight(Double.parseDouble(str));
		}
		str = element.getChildText("AisleHeight");
		if (str != null)
		{
			storage.setAisleHeight(Double.parseDouble(str));
		}
		str = element.getChildText("RightAisleHeight");
		if (str != null)
		{
			storage.setRightAisleHeight(Double.parseDouble(str));
		}
		str = element.getChildText("Rotation");
		if (str != null)
		{
			// Rotation is parsed as a float, unlike the other numeric properties, which are
			// doubles.
			storage.setRotation(Float.parseFloat(str));
		}
		str = element.getChildText("CellsDefinitionType");
		if (str != null)
		{
			storage.setCellsDefinitionType(StorageCellsDefinitionTypeEnum.valueOf(str));
		}
		str = element.getChildText("NumberOfCells");
		if (str != null)
		{
			storage.setNumberOfCells(Integer.parseInt(str));
		}
		str = element.getChildText("CellWidth");
		if (str != null)
		{
			storage.setCellWidth(Double.parseDouble(str));
		}
		str = element.getChildText("NumberOfDeepPositions");
		if (str != null)
		{
			storage.setNumberOfDeepPositions(Integer.parseInt(str));
		}
		str = element.getChildText("Type");
		if (str != null)
		{
			storage.setType(StorageTypeEnum.valueOf(str));
		}
		str = element.getChildText("Direction");
		if (str != null)
		{
			storage.setDirection(StorageDirectionEnum.valueOf(str));
		}
		str = element.getChildText("NumberOfLevels");
		if (str != null)
		{
			storage.setNumberOfLevels(Integer.parseInt(str));
		}
		str = element.getChildText("LevelHeight");
		if (str != null)
		{
			storage.setLevelHeight(Double.parseDouble(str));
		}
		str = element.getChildText("AisleBelow");
		if (str != null)
		{
			storage.setAisleBelow(Boolean.parseBoolean(str));
		}
		str = element.getChildText("DrawLegs");
		if (str != null)
		{
			storage.setDrawLegs(Boolean.parseBoolean(str));
		}
		str = element.getChildText("CellsBetweenLegs");
		if (str != null)
		{
			storage.setCellsBetweenLegs(Integer.parseInt(str));
		}
		// The interface casts route these properties to the shared readers used by other shapes.
		readLineColor(element, (ILineColorable) storage);
		readFill(element, (IFillable) storage);
		readFillMaterial(element, (IFillMaterialEnabled) storage);
		str = element.getChildText("IsObstacle");
		if (str != null)
		{
			storage.setObstacle(Boolean.parseBoolean(str));
		}
		return storage;
	}

	/**
	 * Scale is read before the children. Every child returned by readNestedElements is attached,
	 * with no filtering by type.
	 */
	private OMRailyard readRailyard(Element element, List<Pair<Element, OMAbstractModelElement>> objectsToLink)
	{
		OMRailyard railyard = new Railyard();
		readModelElement(railyard, element);
		String str = element.getChildText("Scale");
		if (str != null)
		{
			railyard.setScale(Double.parseDouble(str));
		}
		List<OMAbstractModelElement> elements = new ArrayList<>();
		readNestedElements(element, elements, objectsToLink);
		for (OMAbstractModelElement child : elements)
		{
			railyard.addModelElement(child);
		}
		return railyard;
	}

  // Railway
  private OMRailroadSwitch readRailroadSwitch(Element xmlElement) {
    OMRailroadSwitch newElement = new RailroadSwitch();
    readMarkupAttributes(newElement, xmlElement);
    String temp = xmlElement.getChildText("RailroadSwitchType");
    if (temp != null) {
      // No "null" guard here, unlike the material fields. Unknown text throws from valueOf.
      newElement.setType(RailwaySwitchType.valueOf(temp));
    }
    return newElement;
  }

  private OMRailTrack readRailTrack(Element xmlElement, List<Pair<Element, OMAbstractModelElement>> afterConstructionQueue) {
    RailTrack newElement = new RailTrack();
    // readMarkupAttributes is not called for tracks, so Z, the embedded object and the inspection
    // window are not read here. Only the position and the nested stoplines are.
    readPosition(xmlElement, newElement);

    List<OMAbstractModelElement> children = new ArrayList<>();
    readNestedElements(xmlElement, children, afterConstructionQueue);
    for (OMAbstractModelElement child : children) {
      // Nested elements are all parsed, but only stoplines are attached to the track. Anything
      // else read here is not added to it.
      if (child instanceof OMRailStopline) {
        newElement.addModelElement(child);
      }
    }

    return newElement;
  }

  private OMRailStopline readRailStopline(Element xmlElement) {
    OMRailStopline newElement = new RailStopline();
    readMarkupAttributes(newElement, xmlElement);
    String temp = xmlElement.getChildText("Offset");
    if (temp != null) {
      newElement.setOffset(Double.parseDouble(temp));
    }
    return newElement;
  }

  private OMPath readPath(Element xmlElement) {
    Path newElement = new Path();
    readPathAttributes(xmlElement, newElement);
    return newElement;

  }

  private void readPathAttributes(Element xmlElement, OMPath newElement) {
    readMarkupAttributes(newElement, xmlElement);

    Element tempElement;

    tempElement = xmlElement.getChild("LineColor");
    if (tempElement != null) {
      newElement.setLineColor(parseInteger(tempElement));
    }

    String temp = xmlElement.getChildText("LineMaterial");
    // The literal text "null" counts as absent and leaves the material unset. Any other text must
    // be a MaterialEnum constant.
    if (temp != null && !"null".equals(temp)) {
      newElement.setLineMaterial(MaterialEnum.valueOf(temp));
    }

    temp = xmlElement.getChildText("LineColorCode");
    if (temp != null) {
      newElement.setLineColorCode(temp);
    }

    temp = xmlElement.getChildText("LineWidth");
    if (temp != null) {
      newElement.setLineWidth(Double.parseDouble(temp));
    }

    temp = xmlElement.getChildText("LineWidthCode");
    if (temp != null) {
      newElement.setLineWidthCode(temp);
    }

    OMPointList3D points = readPointList3D(xmlElement);
    if (points != null) {
      newElement.setPointList(points);
    }

    // Properties
    temp = xmlElement.getChildText("PathType");
    if (temp != null) {
      newElement.setPathType(PathTypeEnum.valueOf(temp));
    }


    // Width is read as a unit value through readUnitTag, not as a plain double.
    readUnitTag(xmlElement, "Width", newElement::setWidth);


    temp = xmlElement.getChildText("Bidirectional");
    if (temp != null) {
      // Boolean.parseBoolean never throws. Any text other than "true" in any case, for example
      // "yes" or "1", gives false.
      newElement.setBidirectional(Boolean.parseBoolean(temp));
    }

    temp = xmlElement.getChildText("BidirectionalCodeValue");
    if (temp != null) {
      newElement.setBidirectionalCodeValue(temp);
    }

    temp = xmlElement.getChildText("SpeedLimit");
    if (temp != null) {
      newElement.setSpeedLimit(Boolean.parseBoolean(temp));
    }

    // codeValue is null when SpeedLimitValue is absent and is passed on unchanged. Only a non-null
    // result replaces the current speed limit value.
    Element codeValue = xmlElement.getChild("SpeedLimitValue");
    ICodeUnitValue value = (ICodeUnitValue) loadCodeValue(codeValue);
    if (value != null) {
      newElement.setSpeedLimitValue(value);
    }

    temp = xmlElement.getChildText("LimitNumberOfTransporters");
    if (temp != null) {
      newElement.setLimitNumberOfTransporters(Boolean.parseBoolean(temp));
    }

    temp = xmlElement.getChildText("LimitNumberOfTransportersValue");
    if (temp != null) {
      // Must be an integer: "2.5" throws NumberFormatException, which is not caught here.
      newElement.setLimitNumberOfTransportersValue(Integer.parseInt(temp));
    }

    temp = xmlElement.getChildText("LimitNumberOfTransportersCodeValue");
    if (temp != null) {
      newElement.setLimitNumberOfTransportersCodeValue(temp);
    }
  }


  private OMPointList3D<?> readPointList3D(Element xmlElement) {
    GPointList3D points = null;
    Element pointsElement = xmlElement.getChild("Points");
    if (pointsElement != null) {
      points = new GPointList3D();
      List<Element> pointElements = pointsElement.getChildren("Point");
      for (Element pointEl : pointElements) {
        points.add(parseVector3D(pointEl));
      }
    }
    // Returns null only when there is no Points child. An empty Points child gives an empty list,
    // so callers that check for null still replace the default list with an empty one.
    return (OMPointList3D) points;
  }

  private OMPointList<OMPoint2D> readPointList2D(Element el) {
    GPointList points = null;
    Element pointsElement = el.getChild("Points");
    if (pointsElement != null) {
      points = new GPrecisionPointList();
      List<Element> pointElements = pointsElement.getChildren("Point");
      for (Element pointEl : pointElements) {
        points.addPoint(parsePoint(pointEl));
      }
    }
    // Same rule as readPointList3D: null without Points, and an empty list for an empty Points
    // child. The 2D points go into a GPrecisionPointList.
    return (OMPointList) points;
  }

  private void readPolylinePoints(Element el, IPolylineModel<?> polyline) {
    OMPointList points = readPointList2D(el);
    if (points != null) {
      polyline.setPointList(points);
    }
  }

  // Walls

  private OMWall readWall(Element xmlElement) {
    OMWall newElement = new Wall();
    readModelElement(newElement, xmlElement);

    // Points are read as 3D vectors and stored through a raw OMPointList cast. A missing Points
    // child keeps the default list.
    Element pointsElement = xmlElement.getChild("Points");
    if (pointsElement != null) {
      GPointList3D points = new GPointList3D();
      List<Element> pointElements = pointsElement.getChildren("Point");
      for (Element pointEl : pointElements) {
        points.add(parseVector3D(pointEl));
      }
      newElement.setPointList((OMPointList) points);
    }

    String temp = xmlElement.getChildText("Closed");
    if (temp != null) {
      newElement.setClosed(Boolean.parseBoolean(temp));
    }

    return newElement;
  }

  private OMRectangleWall readRectangleWall(Element xmlElement) {
    OMRectangleWall newElement = new RectangleWall();
    // Reads the shared wall values and the Rotation before the shape-specific size.
    readShapedWallAttributes(newElement, xmlElement);
    String temp = xmlElement.getChildText("Width");
    if (temp != null) {
      newElement.setWidth(Double.parseDouble(temp));
    }
    temp = xmlElement.getChildText("Height");
    if (temp != null) {
      newElement.setHeight(Double.parseDouble(temp));
    }

    return newElement;
  }

  private OMOvalWall readOvalWall(Element xmlElement) {
    OMOvalWall newElement = new OvalWall();
    readShapedWallAttributes(newElement, xmlElement);

    String temp = xmlElement.getChildText("RadiusX");
    if (temp != null) {
      newElement.setRadiusX(Double.parseDouble(temp));
    }

    temp = xmlElement.getChildText("RadiusY");
    if (temp != null) {
      newElement.setRadiusY(Double.parseDouble(temp));
    }

    temp = xmlElement.getChildText("Circle");
    if (temp != null) {
      newElement.setCircle(Boolean.parseBoolean(temp));
    }
    return newElement;
  }

  private void readShapedWallAttributes(OMAbstractShapedWall newElement, Element xmlElement) {
    readModelElement(newElement, xmlElement);

    String temp = xmlElement.getChildText("Rotation");
    if (temp != null) {
      // A malformed Rotation is printed and skipped, and the rotation keeps its prior value. A
      // value outside float range, such as "1e40", parses to Infinity rather than failing.
      try {
        newElement.setRotation(Float.parseFloat(temp));
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }
  }

  // Markup

  @SuppressWarnings("unchecked")
  private void readMarkupAttributes(OMAbstractMarkup newElement, Element xmlElement) {
    // Every markup passed in must also be an OMAbstractAnimationLayerElement, or this cast throws
    // ClassCastException.
    OMAbstractAnimationLayerElement element = (OMAbstractAnimationLayerElement) newElement;
    readModelElement(element, xmlElement);

    // The embedded object is loaded only for library-controlled elements. It goes into the
    // element's library controller with an empty map.
    if (newElement instanceof ILibraryControlledElement) {
      ILibraryControlledElement libraryControlledElement = (ILibraryControlledElement) newElement;
      final Element embeddedObjectElement = xmlElement.getChild("EmbeddedObject");
      if (embeddedObjectElement != null) {
        // ExceptionUtil.uncheck lets loadEmbeddedObject run inside a lambda.
        ExceptionUtil.uncheck(() -> loadEmbeddedObject(embeddedObjectElement, libraryControlledElement.getLibraryController(), Collections.emptyMap(), true));
      }
    }

    String temp = xmlElement.getChildText("Z");
    if (temp != null) {
      newElement.setZ(Double.parseDouble(temp));
    }

    loadInspectionWindow(newElement, xmlElement);
  }

  private void readAreaMarkupAttributes(Element xmlElement, OMAbstractAreaMarkup newElement, List<Pair<Element, OMAbstractModelElement>> postConstructorQueue) {
    readMarkupAttributes(newElement, xmlElement);

    Element tempElement;
    String temp;


    tempElement = xmlElement.getChild("LineColor");
    if (tempElement != null) {
      newElement.setLineColor(parseInteger(tempElement));
    }

    temp = xmlElement.getChildText("LineMaterial");
    if (temp != null && !"null".equals(temp)) {
      newElement.setLineMaterial(MaterialEnum.valueOf(temp));
    }

    temp = xmlElement.getChildText("LineColorCode");
    if (temp != null) {
      newElement.setLineColorCode(temp);
    }

    temp = xmlElement.getChildText("LineWidth");
    if (temp != null) {
      newElement.setLineWidth(Double.parseDouble(temp));
    }

    temp = xmlElement.getChildText("LineWidthCode");
    if (temp != null) {
      newElement.setLineWidthCode(temp);
    }

    tempElement = xmlElement.getChild("FillColor");
    if (tempElement != null) {
      newElement.setFillColor(parseInteger(tempElement));
    }

    temp = xmlElement.getChildText("FillMaterial");
    if (temp != null && !"null".equals(temp)) {
      newElement.setFillMaterial(MaterialEnum.valueOf(temp));
    }

    temp = xmlElement.getChildText("FillColorCode");
    if (temp != null) {
      newElement.setFillColorCode(temp);
    }

    temp = xmlElement.getChildText("LineStyle");
    if (temp != null) {
      newElement.setLineStyle(EnumLineStyle.valueOf(temp));
    }

    temp = xmlElement.getChildText("LineStyleCode");
    if (temp != null) {
      newElement.setLineStyleCode(temp);
    }


    temp = xmlElement.getChildText("AttractorsLayout");
    if (temp != null) {
      // A stored value of "manual" is loaded as random. Every other value must match an
      // AttractorsLayoutEnum constant name.
      newElement.setAttractorsLayout(temp.equals("manual") ? AttractorsLayoutEnum.random : AttractorsLayoutEnum.valueOf(temp));
    }


    if (newElement instanceof ISloped) {
      ISloped nodeElement = (ISloped) newElement;
      temp = xmlElement.getChildText("Sloped");
      if (temp != null) {
        nodeElement.setSloped(Boolean.parseBoolean(temp));
      }

      Element sl = xmlElement.getChild("Slope");
      if (sl != null) {
        OMSlope slope = readSlope(sl);
        nodeElement.setSlope(slope);
      } else {
        // With no Slope child, a sloped element still gets a slope, made by OM8.newAME, so it is
        // never left without one after loading.
        nodeElement.setSlope(OM8.newAME(OMSlope.class, null));
      }
    }


    // Nested elements are read last, after the line, fill and slope values are set.
    List<OMAbstractModelElement> children = new ArrayList<>();
    readNestedElements(xmlElement, children, postConstructorQueue);
    for (OMAbstractModelElement child : children) {
      // Only attractors are attached. Other nested element types read here are not added to the
      // area.
      if (child instanceof OMAttractor) {
        newElement.addAttractor((OMAttractor) child);
      }
    }
  }

  private void readNestedElements(Element xmlElement, List<OMAbstractModelElement> destinationList, List<Pair<Element, OMAbstractModelElement>> postConstructorQueue) {
    // The three nulls are passed straight to loadShapes, and the results are collected in
    // destinationList.
    loadShapes(xmlElement, destinationList, null, null, null, postConstructorQueue);
  }

  private OMRectangleNode readRectangleNode(Element xmlElement, List<Pair<Element, OMAbstractModelElement>> postConstructorQueue) {
    RectangleNode newElement = new RectangleNode();
    readRectangleMarkupAttributes(xmlElement, newElement, postConstructorQueue);
    return newElement;
  }

  private void readRectangleMarkupAttributes(Element xmlElement, OMAbstractRectangleMarkup newElement, List<Pair<Element, OMAbstractModelElement>> postConstructorQueue) {
    // Width, Height and Rotation are read after all area attributes, including nested children.
    readAreaMarkupAttributes(xmlElement, newElement, postConstructorQueue);

    String temp;

    temp = xmlElement.getChildText("Width");
    if (temp != null) {
      newElement.setWidth(Double.parseDouble(temp));
    }

    temp = xmlElement.getChildText("Height");
    if (temp != null) {
      newElement.setHeight(Double.parseDouble(temp));
    }

    temp = xmlElement.getChildText("Rotation");
    if (temp != null) {
      // Same handling as for shaped walls: bad text is printed and skipped.
      try {
        newElement.setRotation(Float.parseFloat(temp));
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }

  }

  private OMPolygonNode readPolygonNode(Element xmlElement, List<Pair<Element, OMAbstractModelElement>> postConstructorQueue) {
    PolygonNode newElement = new PolygonNode();
    readPolygonMarkupAttributes(xmlElement, newElement, postConstructorQueue);
    return newElement;
  }

  private void readPolygonMarkupAttributes(Element xmlElement, OMAbstractPolygonMarkup newElement, List<Pair<Element, OMAbstractModelElement>> postConstructorQueue) {
    readAreaMarkupAttributes(xmlElement, newElement, postConstructorQueue);
    // The polygon markup must also implement IPolylineModel, or this cast throws.
    readPolylinePoints(xmlElement, (IPolylineModel<?>) newElement);
  }

  private OMSlope readSlope(Element xmlElement) {
    OMSlope newElement = new Slope();
    readMarkupAttributes(newElement, xmlElement);

    String temp;
    temp = xmlElement.getChildText("Dx");
    if (temp != null) {
      newElement.setDX(Double.parseDouble(temp));
    }

    temp = xmlElement.getChildText("Dy");
    if (temp != null) {
      newElement.setDY(Double.parseDouble(temp));
    }

    temp = xmlElement.getChildText("Dz");
    if (temp != null) {
      newElement.setDZ(Double.parseDouble(temp));
    }

    temp = xmlElement.getChildText("AngleX");
    if (temp != null) {
      newElement.setAngleX(Double.parseDouble(temp));
    }

    // AngleZ goes through the SerializationUtils helper, while Dx, Dy, Dz and AngleX are parsed
    // inline.
    SerializationUtils.parseDouble(xmlElement, "AngleZ", newElement::setAngleZ);

    temp = xmlElement.getChildText("SlopeType");
    if (temp != null) {
      newElement.setType(SlopeTypeEnum.valueOf(temp));
    }

    return newElement;
  }

  private OMAttractor readAttractor(Element xmlElement) {
    final Attractor newElement = new Attractor();
    readMarkupAttributes(newElement, xmlElement);
    // Only Rotation is read beyond the markup attributes. The helper receives the setter.
    SerializationUtils.parseFloat(xmlElement, "Rotation", newElement::setRotation);
    return newElement;
  }

  private OMPointNode readPointNode(Element xmlElement) {
    PointNode newElement = new PointNode();
    readMarkupAttributes(newElement, xmlElement);
    readColor(xmlElement, newElement);

    String temp;

    temp = xmlElement.getChildText("FakeNode");
    if (temp != null) {
      newElement.setFakeNode(Boolean.parseBoolean(temp));
    }

    temp = xmlElement.getChildText("Radius");
    if (temp != null) {
      newElement.setRadius(Double.parseDouble(temp));
    }

    temp = xmlElement.getChildText("SpeedLimit");
    if (temp != null) {
      newElement.setSpeedLimit(Boolean.parseBoolean(temp));
    }

    Element speedLimitValue = xmlElement.getChild("SpeedLimitValue");
    if (speedLimitValue != null) {
      // Unlike Path, a point node reads its speed limit through
      // SerializationUtils.processUnitValue, and only when the child exists.
      newElement.setSpeedLimitValue(SerializationUtils.processUnitValue(speedLimitValue));
    }


    return newElement;
  }


  private OMPolyline readPolyline(Element xmlElement) {
    final Polyline newElement = new Polyline();
    readPolylineAttributes(xmlElement, newElement);
    return newElement;
  }

  private void readPolylineAttributes(Element xmlElement, OMPolyline newElement) {
    // Shape, line style and base line values are read before the polyline-specific ones.
    readShapeCommon(xmlElement, newElement);
    readLineStyle(xmlElement, newElement);
    readBaseLine(xmlElement, newElement);

    String temp;

    temp = xmlElement.getChildText("ScaleXCode");
    if (temp != null) {
      newElement.setScaleXCode(temp);
    }

    temp = xmlElement.getChildText("ScaleYCode");
    if (temp != null) {
      newElement.setScaleYCode(temp);
    }

    temp = xmlElement.getChildText("ScaleZCode");
    if (temp != null) {
      newElement.setScaleZCode(temp);
    }

    temp = xmlElement.getChildText("ZHeightCode");
    if (temp != null) {
      newElement.setZHeightCode(temp);
    }

    // A polyline reads only the code strings for Dx, Dy and Dz. The numeric values are read only
    // for Line.
    temp = xmlElement.getChildText("DxCode");
    if (temp != null) {
      newElement.setDXCode(temp);
    }

    temp = xmlElement.getChildText("DyCode");
    if (temp != null) {
      newElement.setDYCode(temp);
    }

    temp = xmlElement.getChildText("DzCode");
    if (temp != null) {
      newElement.setDZCode(temp);
    }

    Element el = xmlElement.getChild("FillColor");
    if (el != null) {
      newElement.setFillColor(parseInteger(el));
    }

    temp = xmlElement.getChildText("FillColorCode");
    if (temp != null) {
      newElement.setFillColorCode(temp);
    }

    temp = xmlElement.getChildText("FillMaterial");
    if (temp != null && !"null".equals(temp)) {
      newElement.setFillMaterial(MaterialEnum.valueOf(temp));
    }

    temp = xmlElement.getChildText("PointsCode");
    if (temp != null) {
      newElement.setPointsCode(temp);
    }

    // A polyline always stores 3D points, even though readPointList2D exists for polygon markup.
    Element pointsElement = xmlElement.getChild("Points");
    if (pointsElement != null) {
      GPointList3D points = new GPointList3D();
      List<Element> pointElements = pointsElement.getChildren("Point");
      for (Element pointEl : pointElements) {
        points.add(parseVector3D(pointEl));
      }
      newElement.setPointList((OMPointList) points);
    }

    temp = xmlElement.getChildText("Closed");
    if (temp != null) {
      newElement.setClosed(Boolean.parseBoolean(temp));
    }
  }

  private OMLine readLine(Element xmlElement) {
    final OMLine newElement = new Line();
    readShapeCommon(xmlElement, newElement);
    readLineStyle(xmlElement, newElement);
    readBaseLine(xmlElement, newElement);

    String temp;

    temp = xmlElement.getChildText("ScaleXCode");
    if (temp != null) {
      newElement.setScaleXCode(temp);
    }

    temp = xmlElement.getChildText("ScaleYCode");
    if (temp != null) {
      newElement.setScaleYCode(temp);
    }

    temp = xmlElement.getChildText("ScaleZCode");
    if (temp != null) {
      newElement.setScaleZCode(temp);
    }

    temp = xmlElement.getChildText("ZHeightCode");
    if (temp != null) {
      newElement.setZHeightCode(temp);
    }

    // Line reads both the numeric offset and its code string for each axis. A value's code is read
    // right after the value itself.
    temp = xmlElement.getChildText("Dx");
    if (temp != null) {
      newElement.setDX(Double.parseDouble(temp));
    }

    temp = xmlElement.getChildText("DxCode");
    if (temp != null) {
      newElement.setDXCode(temp);
    }

    temp = xmlElement.getChildText("Dy");
    if (temp != null) {
      newElement.setDY(Double.parseDouble(temp));
    }

    temp = xmlElement.getChildText("DyCode");
    if (temp != null) {
      newElement.setDYCode(temp);
    }

    temp = xmlElement.getChildText("Dz");
    if (temp != null) {
      newElement.setDZ(Double.parseDouble(temp));
    }

    temp = xmlElement.getChildText("DzCode");
    if (temp != null) {
      newElement.setDZCode(temp);
    }

    return newElement;
  }

  private OMCurve readCurve(Element xmlElement) {
    final OMCurve newElement = new Curve();
    // A curve reuses all polyline reading, including points, fill and Closed.
    readPolylineAttributes(xmlElement, newElement);

    // ControlPoints is an XML attribute rather than a child element, unlike the other values.
    Attribute attr = xmlElement.getAttribute("ControlPoints");
    if (attr != null) {
      try {
        // A value that JDOM cannot convert to a boolean is ignored, and the curve keeps its
        // default.
        newElement.setControlPoints(attr.getBooleanValue());
      } catch (DataConversionException dce) {
        // ignore
      }
    }
    return newElement;
  }

    /**
     * Reads an arc node. A child that is absent leaves the matching property at its default. A
     * child that is present but malformed usually throws, unless a branch catches the error.
     */
    private OMArc loadArc(Element node) {
        OMArc arc = new Arc();
        readShapeCommon(node, arc);
        readLineStyle(node, arc);

        String childContent = node.getChildText("Circle");
        if (childContent != null) {
            arc.setCircle(Boolean.parseBoolean(childContent));
        }

        childContent = node.getChildText("ScaleXCode");
        if (childContent != null) {
            arc.setScaleXCode(childContent);
        }

        childContent = node.getChildText("ScaleYCode");
        if (childContent != null) {
            arc.setScaleYCode(childContent);
        }

        childContent = node.getChildText("ScaleZCode");
        if (childContent != null) {
            arc.setScaleZCode(childContent);
        }

        childContent = node.getChildText("ZHeightCode");
        if (childContent != null) {
            arc.setZHeightCode(childContent);
        }

        // Unlike most numeric fields, a malformed Rotation is only printed. The arc keeps its
        // default rotation and loading goes on.
        childContent = node.getChildText("Rotation");
        if (childContent != null) {
            try {
                arc.setRotation(Float.parseFloat(childContent));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        childContent = node.getChildText("RotationCode");
        if (childContent != null) {
            arc.setRotationCode(childContent);
        }

        childContent = node.getChildText("RadiusX");
        // RadiusX is required. When the child is missing, getChildText returns null and
        // Double.parseDouble throws NullPointerException, which aborts the whole arc.
        arc.setRadiusX(Double.parseDouble(childContent));
        childContent = node.getChildText("RadiusXCode");
        if (childContent != null) {
            arc.setRadiusXCode(childContent);
        }

        childContent = node.getChildText("RadiusY");
        // RadiusY is required in the same way as RadiusX.
        arc.setRadiusY(Double.parseDouble(childContent));
        childContent = node.getChildText("RadiusYCode");
        if (childContent != null) {
            arc.setRadiusYCode(childContent);
        }

        Element  colorNode = node.getChild("FillColor");
        if (colorNode != null) {
            arc.setFillColor(parseInteger(colorNode));
        }
        childContent = node.getChildText("FillMaterial");
        // The literal text "null" means no material and leaves the default in place. Any other
        // name that is not a MaterialEnum constant throws IllegalArgumentException.
        if (childContent != null && !"null".equals(childContent)) {
            arc.setFillMaterial(MaterialEnum.valueOf(childContent));
        }
        childContent = node.getChildText("FillColorCode");
        if (childContent != null) {
            arc.setFillColorCode(childContent);
        }

        SerializationUtils.parseDouble(node, "StartAngle", arc::setStartAngle);
        childContent = node.getChildText("StartAngleCode");
        if (childContent != null) {
            arc.setStartAngleCode(childContent);
        }
        childContent = node.getChildText("Angle");
        if (childContent != null) {
            arc.setAngle(Double.parseDouble(childContent));
        }
        childContent = node.getChildText("AngleCode");
        if (childContent != null) {
            arc.setAngleCode(childContent);
        }

        childContent = node.getChildText("Dz");
        if (childContent != null) {
            arc.setDZ(Double.parseDouble(childContent));
        }

        childContent = node.getChildText("DzCode");
        if (childContent != null) {
            arc.setDZCode(childContent);
        }

        return arc;
    }

    /**
     * Reads an image shape. Unlike loadArc, a malformed Rotation here throws NumberFormatException
     * instead of being skipped.
     */
    private OMImage loadImage(Element node) {
        OMImage image = new Image();
        readShapeCommon(node, image);
        String stringValue = null;

        stringValue = node.getChildText("OriginalSize");
        if (stringValue != null) {
            // Boolean.valueOf gives true only for "true", ignoring case. Any other text turns
            // original size off.
            image.setOriginalSize(Boolean.valueOf(stringValue));
        }

        stringValue = node.getChildText("Width");
        if (stringValue != null) {
            image.setWidth(Double.parseDouble(stringValue));
        }

        stringValue = node.getChildText("WidthCode");
        if (stringValue != null) {
            image.setWidthCode(stringValue);
        }

        stringValue = node.getChildText("Height");
        if (stringValue != null) {
            image.setHeight(Double.parseDouble(stringValue));
        }

        stringValue = node.getChildText("HeightCode");
        if (stringValue != null) {
            image.setHeightCode(stringValue);
        }

        stringValue = node.getChildText("ScaleXCode");
        if (stringValue != null) {
            image.setScaleXCode(stringValue);
        }

        stringValue = node.getChildText("ScaleYCode");
        if (stringValue != null) {
            image.setScaleYCode(stringValue);
        }

        stringValue = node.getChildText("Rotation");
        if (stringValue != null) {
            image.setRotation(Float.parseFloat(stringValue));
        }

        stringValue = node.getChildText("RotationCode");
        if (stringValue != null) {
            image.setRotationCode(stringValue);
        }

        stringValue = node.getChildText("ImageIndexCode");
        if (stringValue != null) {
            image.setImageIndexExpression(stringValue);
        }

        // Image references keep the order of the ImageResourceReference children.
        Element imageFiles = node.getChild("ImageFiles");
        if (imageFiles != null) {
            List<Element> refChildElements = imageFiles.getChildren("ImageResourceReference");
            if (refChildElements != null) {
                image.setImageResourceRefs(refChildElements.stream()
                    .map(this::buildResourceReference)
                    .collect(Collectors.toList()));
            }
        }

        return image;
    }

    /**
     * Reads a CAD drawing. An absent child leaves the matching default in place, and a present but
     * malformed number throws.
     */
    private OMCADDrawing loadCADDrawing(Element node, String version, OMModel model) {
        OMCADDrawing cadDrawing = new CADDrawing();
        readShapeCommon(node, cadDrawing);
        String stringValue = null;

        stringValue = node.getChildText("Width");
        if (stringValue != null) {
            cadDrawing.setWidth(Double.parseDouble(stringValue));
        }

        stringValue = node.getChildText("WidthCode");
        if (stringValue != null) {
            cadDrawing.setWidthCode(stringValue);
        }

        stringValue = node.getChildText("Height");
        if (stringValue != null) {
            cadDrawing.setHeight(Double.parseDouble(stringValue));
        }

        stringValue = node.getChildText("HeightCode");
        if (stringValue != null) {
            cadDrawing.setHeightCode(stringValue);
        }

        stringValue = node.getChildText("ScaleXCode");
        if (stringValue != null) {
            cadDrawing.setScaleXCode(stringValue);
        }

        stringValue = node.getChildText("ScaleYCode");
        if (stringValue != null) {
            cadDrawing.setScaleYCode(stringValue);
        }

        Element resourceReferenceNode = node.getChild("ResourceReference");
        if (resourceReferenceNode != null) {
            cadDrawing.setResourceReference(buildResourceReference(resourceReferenceNode));
        }

        Element fillColorNode = node.getChild("FillColor");
        if (fillColorNode != null) {
            cadDrawing.setFillColor(parseInteger(fillColorNode));
        }

        stringValue = node.getChildText("InvertDefaultColors");
        if (stringValue != null) {
            cadDrawing.setInvertDefaultColors(Boolean.parseBoolean(stringValue));
        }

        stringValue = node.getChildText("UseAntialiasing");
        if (stringValue != null) {
            cadDrawing.setUseAntialiasing(Boolean.parseBoolean(stringValue));
        }

        // When a Layers node is present, the layer list is replaced, even by an empty list. Layers
        // rejected by loadCADLayer are skipped, and the others keep document order.
        Element layersNode = node.getChild("Layers");
        if (layersNode != null) {
            List<Element> layerNodes = layersNode.getChildren("Layer");
            List<OMCADLayer> layers = new ArrayList<>();
            for (Element layerNode : layerNodes) {
                OMCADLayer modelLayer = loadCADLayer(layerNode);
                if (modelLayer != null) {
                    layers.add(modelLayer);
                }
            }
            cadDrawing.setLayers(layers);
        }
        return cadDrawing;
    }

    /**
     * Builds a GIS map shape, its shape files, nested elements and multi-regions from one node.
     * Nested elements are loaded and indexed by id before any multi-region is read, because
     * multi-regions refer to their regions only by id. Reordering these steps would leave every
     * multi-region empty.
     */
    private OMGISMap loadGISMap(final Element node, String version, List<Pair<Element, OMAbstractModelElement>> pending) {
        final OMGISMap gisMap = new GISMap();
        readShapeCommon(node, gisMap);
        // This runs after readShapeCommon, so it overrides any exclusion value read from the
        // common shape fields. A GIS map is therefore always included in the build.
        gisMap.setExcludeFromBuild(false);
        String stringValue = null;
        stringValue = node.getChildText("Width");
        if (stringValue != null) {
            gisMap.setWidth(Double.parseDouble(stringValue));
        }
        stringValue = node.getChildText("Height");
        if (stringValue != null) {
            gisMap.setHeight(Double.parseDouble(stringValue));
        }
        stringValue = node.getChildText("Latitude");
        if (stringValue != null) {
            gisMap.setLatitude(Double.parseDouble(stringValue));
        }
        stringValue = node.getChildText("Longitude");
        if (stringValue != null) {
            gisMap.setLongitude(Double.parseDouble(stringValue));
        }
        stringValue = node.getChildText("Scale");
        if (stringValue != null) {
            // Scale is parsed as a long, so text with a fraction or exponent throws
            // NumberFormatException.
            gisMap.setScale(Long.parseLong(stringValue));
        }
        stringValue = node.getChildText("OnClickCode");
        if (stringValue != null) {
            gisMap.setOnClickCode(stringValue);
        }
        Element borderColorNode = node.getChild("BorderColor");
        if (borderColorNode != null) {
            gisMap.setBorderColor(parseInteger(borderColorNode));
        }
        Element fillColorNode = node.getChild("FillColor");
        if (fillColorNode != null) {
            gisMap.setFillColor(parseInteger(fillColorNode));
        }

        loadRouteProviderProperties(node, gisMap.getRouteProviderProperties());
        loadSearchParameters(node.getChild("Search"), gisMap.getSearchParameters());

        stringValue = node.getChildText("ShowTiles");
        if (stringValue != null) {
            gisMap.setShowTiles(Boolean.parseBoolean(stringValue));
        }
        stringValue = node.getChildText("CustomTileURL");
        if (stringValue != null) {
            gisMap.setCustomTileURL(Boolean.valueOf(stringValue));
        }
        stringValue = node.getChildText("TileURL");
        if (stringValue != null) {
            gisMap.setTileURL(stringValue);
        }
        stringValue = node.getChildText("MapScaleBasedGeneralization");
        if (stringValue != null) {
            gisMap.setMapScaleBasedGeneralization(Boolean.parseBoolean(stringValue));
        }
        stringValue = node.getChildText("AbsolutePrecisionGeneralization");
        if (stringValue != null) {
            // The generalization precision must be an integer.
            gisMap.setAbsolutePrecisionGeneralization(Integer.parseInt(stringValue));
        }
        Element shapesNode = node.getChild("GISShapes");
        if (shapesNode != null) {
            List<Element> shapes = shapesNode.getChildren("GISShapeFile");
            for (Element shapeNode : shapes) {
                OMGISShapeFile gisFile = new GISShapeFile();
                readElementIdentity(gisFile, shapeNode);
                Element shapeResourceReferenceNode = shapeNode.getChild("ShapeResourceReference");
                if (shapeResourceReferenceNode != null) {
                    OMResourceReference ref = buildResourceReference(shapeResourceReferenceNode);
                    gisFile.setShapeResourceRef(ref);
                    ref.getFileName();
                }
                Element dbfResourceReferenceNode = shapeNode.getChild("DbfResourceReference");
                if (dbfResourceReferenceNode != null) {
                    gisFile.setDbfResourceRef(buildResourceReference(dbfResourceReferenceNode));
                }
                Element shapeFillColorNode = shapeNode.getChild("FillColor");
                if (shapeFillColorNode != null) {
                    gisFile.setFillColor(parseInteger(shapeFillColorNode));
                }
                Element lineColorNode = shapeNode.getChild("LineColor");
                if (lineColorNode != null) {
                    gisFile.setLineColor(parseInteger(lineColorNode));
                }
                stringValue = shapeNode.getChildText("NameColumnIndex");
                if (stringValue != null) {
                    gisFile.setNameColumnIndex(Integer.parseInt(stringValue));
                }
                stringValue = shapeNode.getChildText("Visible");
                if (stringValue != null) {
                    gisFile.setVisible(Boolean.parseBoolean(stringValue));
                }

                // All four bounds are required together and stored as lonMin, latMin, lonMax,
                // latMax. A missing or malformed value is logged and the shape file keeps no
                // bounds, but it is still added to the map.
                Element shapesBoundsNode = shapeNode.getChild("Bounds");
                if (shapesBoundsNode != null) {
                    try {
                        double lonMin = Double.parseDouble(shapesBoundsNode.getChildText("LonMin"));
                        double latMin = Double.parseDouble(shapesBoundsNode.getChildText("LatMin"));
                        double lonMax = Double.parseDouble(shapesBoundsNode.getChildText("LonMax"));
                        double latMax = Double.parseDouble(shapesBoundsNode.getChildText("LatMax"));
                        gisFile.setBounds(new double[]{lonMin, latMin, lonMax, latMax});
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                }
                ((GISMap) gisMap).addShapeFile(gisFile);
            }
        }
        List<OMAbstractModelElement> toAdd = new ArrayList<>();
        readNestedElements(node, toAdd, pending);
        // Lookup table for the multi-regions below. If two nested elements share an id, the later
        // one in document order wins.
        Map<Long, OMAbstractModelElement> elementsById = new HashMap<>();
        for (OMAbstractModelElement modelElement : toAdd) {
            gisMap.addModelElement(modelElement);
            elementsById.put(modelElement.getId(), modelElement);
        }

        // Multi-regions are added after all nested elements, so the map holds the regions before
        // the groups that refer to them.
        List<Element> regionNodes = Collections.emptyList();
        Element regionsNode = node.getChild("GISMultiRegions");
        if (regionsNode != null) {
            regionNodes = regionsNode.getChildren();
        }
        for (Element regionNode : regionNodes) {
            OMGISMultiRegion region = loadGISMultiRegion(regionNode, elementsById);
            gisMap.addModelElement(region);
        }
        return gisMap;
    }

    /**
     * The presence of a Search child alone locks the search bounds. Without it the bounds are
     * unlocked and the area coordinates keep their current values.
     */
    private void loadSearchParameters(Element node, OMSearchParameters searchParameters) {
        searchParameters.setLockSearchBounds(node != null);
        if (node == null) {
            return;
        }
        SerializationUtils.parseDouble(node, "Top", searchParameters::setAreaTopLatitude);
        SerializationUtils.parseDouble(node, "Left", searchParameters::setAreaLeftLongitude);
        SerializationUtils.parseDouble(node, "Bottom", searchParameters::setAreaBottomLatitude);
        SerializationUtils.parseDouble(node, "Right", searchParameters::setAreaRightLongitude);
    }

    /**
     * Reads routing settings directly from the map node, not from a child element. Unknown enum
     * names throw IllegalArgumentException, except PathfindingAlgorithm. An unrecognised algorithm
     * name is ignored and the current value stays.
     */
    private void loadRouteProviderProperties(Element node, OMRouteProviderProperties props) {
        String stringValue = node.getChildText("RouteProviderType");
        if (stringValue != null) {
            props.setRouteProviderType(RouteProviderTypeEnum.valueOf(stringValue));
        }
        stringValue = node.getChildText("TransportType");
        if (stringValue != null) {
            props.setTransportType(TransportTypeEnum.valueOf(stringValue));
        }
        stringValue = node.getChildText("RouteNotFound");
        if (stringValue != null) {
            props.setRouteNotFound(RouteNotFoundEnum.valueOf(stringValue));
        }

        stringValue = node.getChildText("RoutingMethod");
        if (stringValue != null) {
            props.setRoutingMethod(RoutingMethodEnum.valueOf(stringValue));
        }
        stringValue = node.getChildText("PathfindingAlgorithm");
        if (stringValue != null) {
            try {
                props.setPathfindingAlgorithm(PathfindingAlgorithmEnum.valueOf(stringValue));
            } catch (IllegalArgumentException ignore) {
                // no-op
            }
        }
        stringValue = node.getChildText("CustomRouteProvider");
        if (stringValue != null) {
            props.setCustomRouteProvider(Boolean.valueOf(stringValue));
        }
        stringValue = node.getChildText("CustomRouteProviderCode");
        if (stringValue != null) {
            props.setCustomRouteProviderCode(stringValue);
        }

        Element routeResourceReferenceNode = node.getChild("RouteSourceResourceReference");
        if (routeResourceReferenceNode != null) {
            OMResourceReference routeRef = buildResourceReference(routeResourceReferenceNode);
            props.setRouteSourceResourceRef(routeRef);
        }

        Element routeGraphResourceReferenceNode = node.getChild("RouteGraphResourceReference");
        if (routeGraphResourceReferenceNode != null) {
            OMResourceReference routeGraphRef = buildResourceReference(routeGraphResourceReferenceNode);
            props.setRouteGraphResourceRef(routeGraphRef);
        }
    }

    /**
     * Reads a GIS point. Latitude, longitude and radius that fail to parse are logged and skipped,
     * so a bad value never aborts the point. Radius must be an integer: "5.0" is rejected.
     */
    private OMGISPoint loadGISPoint(Element node) {
        GISPoint point = new GISPoint();
        readModelElement(point, node);
        String stringValue = null;

        stringValue = node.getChildText("Latitude");
        if (stringValue != null) {
            try {
                point.setLatitude(Double.parseDouble(stringValue));
            } catch (NumberFormatException e) {
                Logger.log(e);
            }
        }

        stringValue = node.getChildText("Longitude");
        if (stringValue != null) {
            try {
                point.setLongitude(Double.parseDouble(stringValue));
            } catch (NumberFormatException e) {
                Logger.log(e);
            }
        }

        stringValue = node.getChildText("Radius");
        if (stringValue != null) {
            try {
                point.setRadius(Integer.parseInt(stringValue));
            } catch (NumberFormatException e) {
                Logger.log(e);
            }
        }

        stringValue = node.getChildText("RadiusCode");
        if (stringValue != null) {
            point.setRadiusCode(stringValue);
        }

        // Markup properties are read before the fill.
        loadGISMarkup(node, point);

        readFill(node, point);
        return point;
    }

    /**
     * Reads a GIS route. Bidirectional is false for any text other than "true", ignoring case.
     */
    private OMGISRoute loadGISRoute(Element node) {
        OMGISRoute route = new GISRoute();
        readModelElement(route, node);

        String stringValue;
        stringValue = node.getChildText("Bidirectional");
        if (stringValue != null) {
            route.setBidirectional(Boolean.parseBoolean(stringValue));
        }

        loadPointableGIS(node, route);

        return route;
    }

    /**
     * A region reads fill first, then markup and polyline points.
     */
    private OMGISRegion loadGISRegion(Element node) {
        GISRegion region = new GISRegion();
        readModelElement(region, node);
        readFill(node, region);
        loadPointableGIS(node, region);
        return region;
    }

    /**
     * Resolves the ids listed under GISRegionIds against elements already loaded on the same map.
     * Every child is read as an id, whatever its tag. Unknown ids and ids of elements that are not
     * GIS regions are dropped silently. Document order is kept, and the list is set even when it
     * ends up empty.
     */
    private OMGISMultiRegion loadGISMultiRegion(Element node, Map<Long, OMAbstractModelElement> existing) {
        OMGISMultiRegion region = new GISMultiRegion();
        readModelElement(region, node);
        String value;
        value = node.getChildText("OsmId");
        if (value != null) {
            region.setOsmId(Long.valueOf(value));
        }
        value = node.getChildText("Title");
        if (value != null) {
            region.setTitle(value);
        }

        List<Element> regionIdsNode = Collections.emptyList();
        List<OMGISRegion> regions = new ArrayList<>();
        Element nestedRegions = node.getChild("GISRegionIds");
        if (nestedRegions != null) {
            regionIdsNode = nestedRegions.getChildren();
        }

        for (Element rNode : regionIdsNode) {
            // Non-numeric id text throws NumberFormatException, which is not caught here.
            long id = Long.parseLong(rNode.getValue());
            OMAbstractModelElement referredRegion = existing.get(id);
            if (referredRegion instanceof OMGISRegion) {
                regions.add((OMGISRegion) referredRegion);
            }
        }
        region.setRegions(regions);
        return region;
    }

    /**
     * Shared line and identity properties of GIS markup. OsmId must be a whole number, or
     * Long.valueOf throws. ReadOnly is true only for the text "true", ignoring case.
     */
    private void loadGISMarkup(final Element node, OMAbstractGISMarkup markup) {
        String stringValue = null;

        stringValue = node.getChildText("VisibleCode");
        if (stringValue != null) {
            markup.setVisibleCode(stringValue);
        }
        readLineColor(node, markup);
        readLineMaterial(node, markup);
        stringValue = node.getChildText("LineWidth");
        if (stringValue != null) {
            markup.setLineWidth(Double.parseDouble(stringValue));
        }
        stringValue = node.getChildText("LineWidthCode");
        if (stringValue != null) {
            markup.setLineWidthCode(stringValue);
        }
        stringValue = node.getChildText("LineStyle");
        if (stringValue != null) {
            // An unknown line style name throws IllegalArgumentException.
            markup.setLineStyle(EnumLineStyle.valueOf(stringValue));
        }
        stringValue = node.getChildText("LineStyleCode");
        if (stringValue != null) {
            markup.setLineStyleCode(stringValue);
        }

        // common fixed properties
        stringValue = node.getChildText("OsmId");
        if (stringValue != null) {
            markup.setOsmId(Long.valueOf(stringValue));
        }
        stringValue = node.getChildText("Title");
        if (stringValue != null) {
            markup.setTitle(stringValue);
        }
        stringValue = node.getChildText("ReadOnly");
        if (stringValue != null) {
            markup.setReadOnly(Boolean.valueOf(stringValue));
        }
    }

    /**
     * The cast requires every pointable GIS element passed here to also be an OMAbstractGISMarkup.
     * Otherwise it throws ClassCastException. Markup properties are read before the polyline
     * points.
     */
    private void loadPointableGIS(final Element node, OMAbstractPointableGIS pointable) {
        loadGISMarkup(node, (OMAbstractGISMarkup) pointable);

        readPolylinePoints(node, pointable);
    }

    /**
     * A layer needs both Visible and Name. If either is missing, this returns null and the caller
     * drops the layer. Color is optional and passed as null when absent.
     */
    private OMCADLayer loadCADLayer(Element node) {
        CADLayer layer = null;
        String visible = node.getChildText("Visible");
        String name = node.getChildText("Name");
        Element colorElement = node.getChild("Color");
        if (visible != null && name != null) {
            layer = new CADLayer(name, Boolean.parseBoolean(visible), colorElement != null ? parseInteger(colorElement) : null);
        }
        return layer;
    }

    /**
     * Reads a text shape. Rotation must parse as a float or the load throws.
     */
    private OMText loadText(Element node) {
        Text text = new Text();
        readShapeCommon(node, text);
        String stringValue = null;

        stringValue = node.getChildText("ScaleXCode");
        if (stringValue != null) {
            text.setScaleXCode(stringValue);
        }

        stringValue = node.getChildText("ScaleYCode");
        if (stringValue != null) {
            text.setScaleYCode(stringValue);
        }

        stringValue = node.getChildText("Rotation");
        if (stringValue != null) {
            text.setRotation(Float.parseFloat(stringValue));
        }

        stringValue = node.getChildText("RotationCode");
        if (stringValue != null) {
            text.setRotationCode(stringValue);
        }

        readColor(node, text);

        stringValue = node.getChildText("Text");
        if (stringValue != null) {
            text.setText(stringValue);
        }

        stringValue = node.getChildText("TextCode");
        if (stringValue != null) {
            text.setTextCode(stringValue);
        }

        OMFont font = readFont(node);
        // When readFont returns null, the text keeps its default font.
        if (font != null) {
            text.setFont(font);
        }
        stringValue = node.getChildText("FontCode");
        if (stringValue != null) {
            text.setFontCode(stringValue);
        }

        SerializationUtils.parseObject(node, "Alignment", AlignmentEnum::valueOf, text::setAlignment);
        stringValue = node.getChildText("AlignmentCode");
        if (stringValue != null) {
            text.setAlignmentCode(stringValue);
        }

        return text;
    }

    /**
     * Returns null when there is no Font child. It also returns null when Size or Style is missing
     * or not an integer, because Integer.parseInt throws NumberFormatException on null as well as
     * on bad text.
     */
    private OMFont readFont(Element element) {
        Font font = null;
        Element fontElement = element.getChild("Font");
        if (fontElement != null) {
            String name = fontElement.getChildText("Name");
            String size = fontElement.getChildText("Size");
            String style = fontElement.getChildText("Style");
            try {
                font = new Font(name, Integer.parseInt(size), Integer.parseInt(style));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return font;
    }

    // A point is loaded as a 1x1 filled square centred on its position
    private OMRectangle readRectangle(Element shapeElement) {
        OMRectangle rectangle = new Rectangle();
        // This must run before the shift below, which works from the position set here. It also
        // sets XCode and YCode, which are wrapped further down.
        readShapeCommon(shapeElement, rectangle);

        // These are defaults for the point. A Color child read further down replaces this fill.
        rectangle.setFillColor(0xff000000);
        rectangle.setLineColor(null);

        rectangle.setWidth(1.0d);
        rectangle.setHeight(1.0d);
        // This centres the square on the point. A point at (10, 20) becomes a square from (9.5,
        // 19.5) to (10.5, 20.5).
        rectangle.setX(rectangle.getX() - 0.5d);
        rectangle.setY(rectangle.getY() - 0.5d);

        String xCode = rectangle.getXCode();
        if (xCode != null && !xCode.isEmpty())
            rectangle.setXCode("( " + xCode + StringUtilities.NL + ") - 0.5");
        if (rectangle.getYCode() != null && !rectangle.getYCode().isEmpty())
            rectangle.setYCode("( " + rectangle.getYCode() + StringUtilities.NL + ") - 0.5");

        // This is read after the defaults, so a stored color always wins over the default fill.
        Element child = shapeElement.getChild("Color");
        if (child != null) {
            rectangle.setFillColor(parseInteger(child));
        }
        String colorCode = shapeElement.getChildText("ColorCode");
        if (colorCode != null)
            rectangle.setFillColorCode(colorCode);
        return rectangle;
    }

    private OMOval readOval(Element shapeElement) {
        OMOval oval = new Oval();
        readShapeCommon(shapeElement, oval);
        readLineStyle(shapeElement, oval );

        String circle = shapeElement.getChildText("Circle");
        if (circle != null)
            oval.setCircle(Boolean.parseBoolean(circle));

        String scaleXCode = shapeElement.getChildText("ScaleXCode");
        if (scaleXCode != null)
            oval.setScaleXCode(scaleXCode);
        
        String scaleYCode = shapeElement.getChildText("ScaleYCode");
        if (scaleYCode != null)
            oval.setScaleYCode(scaleYCode);
        
        String scaleZCode = shapeElement.getChildText("ScaleZCode");
        if (scaleZCode != null)
            oval.setScaleZCode(scaleZCode);    
        
        String zHeightCode = shapeElement.getChildText("ZHeightCode");
        if (zHeightCode != null)
            oval.setZHeightCode(zHeightCode);            

        String rotation = shapeElement.getChildText("Rotation");
        if (rotation != null)
            oval.setRotation(Float.parseFloat(rotation));

        String rotationCode = shapeElement.getChildText("RotationCode");
        if (rotationCode != null)
            oval.setRotationCode(rotationCode);

        Element child = shapeElement.getChild("FillColor");
        if (child != null)
            oval.setFillColor(parseInteger(child));
        String fillColorCode = shapeElement.getChildText("FillColorCode");
        if (fillColorCode != null)
            oval.setFillColorCode(fillColorCode);

        String fillMaterial = shapeElement.getChildText("FillMaterial");
        // The literal text "null" is treated as no material. Any other name that is not a
        // MaterialEnum constant throws IllegalArgumentException.
        if (fillMaterial != null && !"null".equals(fillMaterial))
            oval.setFillMaterial(MaterialEnum.valueOf(fillMaterial));
        
        String radiusX = shapeElement.getChildText("RadiusX");
        if (radiusX != null)
            oval.setRadiusX(Double.parseDouble(radiusX));
        String radiusXCode = shapeElement.getChildText("RadiusXCode");
        if (radiusXCode != null)
            oval.setRadiusXCode(radiusXCode);
        String radiusY = shapeElement.getChildText("RadiusY");
        if (radiusY != null)
            oval.setRadiusY(Double.parseDouble(radiusY));
        String radiusYCode = shapeElement.getChildText("RadiusYCode");
        if (radiusYCode != null)
            oval.setRadiusYCode(radiusYCode);
         
        return oval;
    }

    private OMRectangle readRoundRectangle(Element shapeElement) {
        OMRoundRectangle rectangle = new RoundRectangle();
        readShapeCommon(shapeElement, rectangle);
        readLineStyle(shapeElement, rectangle );

        String width = shapeElement.getChildText("Width");
        if (width != null)
            rectangle.setWidth(Double.parseDouble(width));

        String widthCode = shapeElement.getChildText("WidthCode");
        if (widthCode != null)
            rectangle.setWidthCode(widthCode);

        String height = shapeElement.getChildText("Height");
        if (height != null)
            rectangle.setHeight(Double.parseDouble(height));

        String heightCode = shapeElement.getChildText("HeightCode");
        if (heightCode != null)
            rectangle.setHeightCode(heightCode);

        String scaleXCode = shapeElement.getChildText("ScaleXCode");
        if (scaleXCode != null)
            rectangle.setScaleXCode(scaleXCode);

        String scaleYCode = shapeElement.getChildText("ScaleYCode");
        if (scaleYCode != null)
            rectangle.setScaleYCode(scaleYCode);

        String rotation = shapeElement.getChildText("Rotation");
        if (rotation != null)
            rectangle.setRotation(Float.parseFloat(rotation));

        String rotationCode = shapeElement.getChildText("RotationCode");
        if (rotationCode != null)
            rectangle.setRotationCode(rotationCode);

        Element child = shapeElement.getChild("FillColor");
        if (child != null)
            rectangle.setFillColor(parseInteger(child));
        String fillColorCode = shapeElement.getChildText("FillColorCode");
        if (fillColorCode != null)
            rectangle.setFillColorCode(fillColorCode);

        String arcRadius = shapeElement.getChildText("ArcRadius");
        if (arcRadius != null)
            rectangle.setArcRadius(Double.parseDouble(arcRadius));

        String radiusCode = shapeElement.getChildText("RadiusCode");
        if (radiusCode != null)
            rectangle.setRadiusCode(radiusCode);
        return rectangle;
    }

    private OMRectangle readLineStyledRectangle(Element shapeElement) {
        OMRectangle rectangle = new Rectangle();
        readShapeCommon(shapeElement, rectangle);
        // The casts here and at readFill and readFillMaterial require Rectangle to implement those
        // types. If it does not, they throw ClassCastException.
        readLineStyle(shapeElement,(OMAbstractLineStyledShape) rectangle);

        String width = shapeElement.getChildText("Width");
        if (width != null)
            rectangle.setWidth(Double.parseDouble(width));
        String widthCode = shapeElement.getChildText("WidthCode");
        if (widthCode != null)
            rectangle.setWidthCode(widthCode);

        String height = shapeElement.getChildText("Height");
        if (height != null)
            rectangle.setHeight(Double.parseDouble(height));
        String heightCode = shapeElement.getChildText("HeightCode");
        if (heightCode != null)
            rectangle.setHeightCode(heightCode);

        String scaleXCode = shapeElement.getChildText("ScaleXCode");
        if (scaleXCode != null)
            rectangle.setScaleXCode(scaleXCode);
        String scaleYCode = shapeElement.getChildText("ScaleYCode");
        if (scaleYCode != null)
             rectangle.setScaleYCode(scaleYCode);
        String scaleZCode = shapeElement.getChildText("ScaleZCode");
        if (scaleZCode != null)
            rectangle.setScaleZCode(scaleZCode);
        
        String zHeightCode = shapeElement.getChildText("ZHeightCode");
        if (zHeightCode != null)
            rectangle.setZHeightCode(zHeightCode);

        String rotation = shapeElement.getChildText("Rotation");
        if (rotation != null)
            rectangle.setRotation(Float.parseFloat(rotation));
        String rotationCode = shapeElement.getChildText("RotationCode");
        if (rotationCode != null)
            rectangle.setRotationCode(rotationCode);

        readFill(shapeElement, (IFillable) rectangle);
        readFillMaterial(shapeElement, (IFillMaterialEnabled) rectangle);

        return rectangle;
    }
    
    private OMCanvas readCanvas(Element shapeElement) {
        OMCanvas canvas = new Canvas();
        readShapeCommon(shapeElement, canvas);

        String width = shapeElement.getChildText("Width");
        if (width != null)
            canvas.setWidth(Double.parseDouble(width));
        String height = shapeElement.getChildText("Height");
        if (height != null)
             canvas.setHeight(Double.parseDouble(height));


        String rotation = shapeElement.getChildText("Rotation");
        if (rotation != null)
            canvas.setRotation(Float.parseFloat(rotation));

        String onClickCode = shapeElement.getChildText("OnClickCode");
        if (onClickCode != null)
            canvas.setOnClickCode(onClickCode);

        return canvas;
    }

    private void readFillMaterial(Element shapeElement, IFillMaterialEnabled shapeBaseLine) {
        String fillMaterial = shapeElement.getChildText("FillMaterial");
        // The text "null" counts as absent, the same as in readLineMaterial.
        if (fillMaterial != null && !"null".equals(fillMaterial))
            shapeBaseLine.setFillMaterial(MaterialEnum.valueOf(fillMaterial));
    }

    private void readFill(Element shapeElement, IFillable shapeBaseLine) {
        Element child = shapeElement.getChild("FillColor");
        if (child != null)
            shapeBaseLine.setFillColor(parseInteger(child));
        String fillColorCode = shapeElement.getChildText("FillColorCode");
        if (fillColorCode != null)
            shapeBaseLine.setFillColorCode(fillColorCode);
    }

    private void readColor(Element shapeElement, IColorable shapeBaseLine) {
        Element child = shapeElement.getChild("Color");
        if (child != null)
            shapeBaseLine.setColor(parseInteger(child));
        String fillColorCode = shapeElement.getChildText("ColorCode");
        if (fillColorCode != null)
            shapeBaseLine.setColorCode(fillColorCode);
    }

    private void readLineStyle(Element shapeElement, OMAbstractLineStyledShape shapeBaseLine) {
        String lineWidth = shapeElement.getChildText("LineWidth");
        if (lineWidth != null)
            shapeBaseLine.setLineWidth(Double.parseDouble(lineWidth));
        String lineWidthCode = shapeElement.getChildText("LineWidthCode");
        if (lineWidthCode != null)
            shapeBaseLine.setLineWidthCode(lineWidthCode);
        readLineMaterial(shapeElement, (ILineMaterialEnabled) shapeBaseLine);
        readLineColor(shapeElement, (ILineColorable) shapeBaseLine);
        String lineStyle = shapeElement.getChildText("LineStyle");
        if (lineStyle != null)
            shapeBaseLine.setLineStyle(EnumLineStyle.valueOf(lineStyle));
        String lineStyleCode = shapeElement.getChildText("LineStyleCode");
        if (lineStyleCode != null)
            shapeBaseLine.setLineStyleCode(lineStyleCode);
    }

    private void readLineMaterial(Element shapeElement, ILineMaterialEnabled shapeBaseLine) {
        String lineMaterial = shapeElement.getChildText("LineMaterial");
        if (lineMaterial != null && !"null".equals(lineMaterial))
            shapeBaseLine.setLineMaterial(MaterialEnum.valueOf(lineMaterial));
    }

    private void readLineColor(Element shapeElement, ILineColorable shapeBaseLine) {
        Element child = shapeElement.getChild("LineColor");
        if (child != null)
            shapeBaseLine.setLineColor(parseInteger(child));
        String lineColorCode = shapeElement.getChildText("LineColorCode");
        if (lineColorCode != null)
            shapeBaseLine.setLineColorCode(lineColorCode);
    }

    private void readBaseLine(Element shapeElement, OMBaseLine shapeBaseLine) {
        String beginArrowSize = shapeElement.getChildText("BeginArrowSize");
        // Integer.parseInt throws NumberFormatException on non-integer text, and nothing in this
        // method catches it.
        if (beginArrowSize != null)
            shapeBaseLine.setBeginArrowSize(Integer.parseInt(beginArrowSize));

        String beginArrowStyle = shapeElement.getChildText("BeginArrowStyle");
        if (beginArrowStyle != null)
            shapeBaseLine.setBeginArrowStyle(Integer.parseInt(beginArrowStyle));

        String endArrowSize = shapeElement.getChildText("EndArrowSize");
        if (endArrowSize != null)
            shapeBaseLine.setEndArrowSize(Integer.parseInt(endArrowSize));

        String endArrowStyle = shapeElement.getChildText("EndArrowStyle");
        if (endArrowStyle != null)
            shapeBaseLine.setEndArrowStyle(Integer.parseInt(endArrowStyle));

        String rotationCode = shapeElement.getChildText("RotationCode");
        if (rotationCode != null)
            shapeBaseLine.setRotationCode(rotationCode);
    }


    /**
     * Shapes that are not IShape3D ignore ZCode and Z. ZHeight is applied only to IShape3DHeight
     * shapes. Shapes without these types drop the values silently.
     */
    private void readShape3D(Element shapeElement, OMAbstractShape shape) {
        if( shape instanceof IShape3D) {
            IShape3D shape3D = (IShape3D) shape;
            
            String zCode = shapeElement.getChildText("ZCode");
            if (zCode != null)
                shape3D.setZCode(zCode);    

            String z = shapeElement.getChildText("Z");
            if (z != null)
                shape3D.setZ(Double.parseDouble(z));
            
            if(shape instanceof IShape3DHeight) {
                IShape3DHeight zh = (IShape3DHeight) shape;
                String zHeight = shapeElement.getChildText("ZHeight");
                if (zHeight != null)
                    zh.setZHeight(Double.parseDouble(zHeight));                
            }
        }
    }    

    private void readShapeCommon(Element shapeElement, OMAbstractShape shape) {
        // This covers the position and other graphical data shared by all shapes. The
        // shape-specific readers call this first, so their own fields are read afterwards.
        readGraphicalElement(shape, shapeElement);
        readShape3D(shapeElement, shape );
        String embeddedIcon = shapeElement.getChildText("EmbeddedIcon");
        if (embeddedIcon != null)
            shape.setEmbeddedIcon(Boolean.parseBoolean(embeddedIcon));

        Element replicationCodeElement = shapeElement.getChild("ReplicationCode");
        ICodeValue replicationCode = loadCodeValue(replicationCodeElement);
        // A null code value leaves the shape's replication code as it was.
        if (replicationCode != null)
            shape.setReplicationCode(replicationCode);

        String onClickCode = shapeElement.getChildText("OnClickCode");
        if (onClickCode != null)
            shape.setOnClickCode(onClickCode);

        String xCode = shapeElement.getChildText("XCode");
        if (xCode != null)
            shape.setXCode(xCode);

        String yCode = shapeElement.getChildText("YCode");
        if (yCode != null)
            shape.setYCode(yCode);

        String visibleCode = shapeElement.getChildText("VisibleCode");
        if (visibleCode != null)
            shape.setVisibleCode(visibleCode);
    }

    /**
     * Endpoints are looked up by id in graphicalModelElements, so both ends must already be loaded
     * into that list. An id with no match gives a null endpoint. A NumberFormatException from any
     * numeric field discards the whole link and returns null.
     */
    private OMAbstractGraphicalElement readLink(Element element, List<OMAbstractModelElement> graphicalModelElements) {
        try {
            OMAbstractModelElement source = null;
            OMAbstractModelElement target = null;

            String sourceId = element.getAttributeValue("SourceId");
            if (sourceId != null)
                source = findElementById(graphicalModelElements, Long.valueOf(Long.parseLong(sourceId)));
            String targetId = element.getAttributeValue("TargetId");
            if (targetId != null) {
                target = findElementById(graphicalModelElements, Long.valueOf(Long.parseLong(targetId)));
            }

            Link omLink = new Link();
            // The link is connected before its graphical data is read.
            connect(omLink, source, target);
            readGraphicalElement(omLink, element);

            String polarity = element.getChildText("Polarity");
            if (polarity != null)
                ((OMLink) omLink).setPolarity(polarity.charAt(0));

            String polarityType = element.getChildText("PolarityType");
            if (polarityType != null)
                omLink.setPolarityType(PolarityTypeEnum.valueOf(polarityType));

            String polarityCustomChar = element.getChildText("PolarityCustomChar");
            // Only the first character is kept; an empty element leaves the character unset.
            if (polarityCustomChar != null && !polarityCustomChar.isEmpty())
                omLink.setPolarityCustomChar(polarityCustomChar.charAt(0));

            String polarityPosition = element.getChildText("PolarityPosition");
            if (polarityPosition != null)
                ((OMLink) omLink).setPolarityPosition(Float.parseFloat(polarityPosition));

            Element directionElement = element.getChild("Direction");
            if (directionElement != null)
                ((OMLink) omLink).setDirection(parsePoint(directionElement));

            String height = element.getChildText("Height");
            if (height != null)
                ((OMLink) omLink).setHeight(Double.parseDouble(height));

            Element colorElement = element.getChild("Color");
            if (colorElement != null)
                ((OMLink) omLink).setColor(parseInteger(colorElement));

            String lineWidth = element.getChildText("LineWidth");
            // Unlike the shapes, the link width is parsed as an integer, so a value such as "1.5"
            // throws NumberFormatException and the link is dropped.
            if (lineWidth != null)
                ((OMLink) omLink).setLineWidth(Integer.parseInt(lineWidth));

            String delay = element.getChildText("Delay");
            if (delay != null)
                ((OMLink) omLink).setDelay(Boolean.parseBoolean(delay));

            return omLink;
        } catch (NumberFormatException e) {
            e.printStackTrace();


            return null;
        }
    }

    /**
     * This is a linear scan. If ids are duplicated, the first match wins. It returns null when
     * nothing matches, and throws NullPointerException for a null id unless the list is empty.
     */
    private OMAbstractModelElement findElementById(List<OMAbstractModelElement> elements, Long id) {
        for (Object element1 : elements) {
            OMAbstractModelElement element = (OMAbstractModelElement) element1;


            // The comparison uses primitive longs, so ids are compared by value and not as boxed
            // Long references.
            if (element.getId() == id.longValue())
                return element;
        }
        return null;
    }

    private OMVariable readCollectionVariable(Element element) {
        OMVariable omElement;

        OMCollectionVariable omCollectionVariable = new CollectionVariable();

        String collectionClass = element.getChildText("CollectionClass");
        if (collectionClass != null)
            omCollectionVariable.setCollectionClass(collectionClass);

        String elementClass = element.getChildText("ElementClass");
        if (elementClass != null)
            omCollectionVariable.setElementClass(elementClass);

        String valueElementClass = element.getChildText("ValueElementClass");
        if (valueElementClass != null)
            omCollectionVariable.setValueElementClass(valueElementClass);

        Element collecitonInitializerElement = element.getChild("CollectionInitializer");
        ICodeValue d = loadCodeValue(collecitonInitializerElement);
        if (d != null)
            omCollectionVariable.setInitializerCode(d);

        String saveInSnapshotBoolean = element.getAttributeValue("SaveInSnapshot");
        // Boolean.valueOf gives false for any text other than "true" in any letter case. The flag
        // is only touched when the attribute exists.
        if (saveInSnapshotBoolean != null)
            omCollectionVariable.setSaveInSnapshot(Boolean.valueOf(saveInSnapshotBoolean));

        String accessType = element.getAttributeValue("AccessType");
        // The access type is always set, even when the attribute is missing and accessType is
        // null.
        omCollectionVariable.setAccessType(parseAccessType(accessType));

        // A missing StaticVariable attribute gives false, because Boolean.parseBoolean(null) is
        // false.
        omCollectionVariable.setStaticVariable(Boolean.parseBoolean(element.getAttributeValue("StaticVariable")));

        omElement = omCollectionVariable;
        return omElement;
    }

    private OMPlainVariable readPlainVariable(Element element) {
        OMPlainVariable omPlainVariable = new PlainVariable();

        String type = element.getChildText("Type");
        // The type is set even when there is no Type child, so resolveAlias may receive null here.
        omPlainVariable.setType(resolveAlias(type));

        Element intitialValueElement = element.getChild("InitialValue");
        ICodeValue d = loadCodeValue(intitialValueElement);
        if (d != null)
            omPlainVariable.setInitialValue(d);

        String saveInSnapshotBoolean = element.getAttributeValue("SaveInSnapshot");
        if (saveInSnapshotBoolean != null)
            omPlainVariable.setSaveInSnapshot(Boolean.valueOf(saveInSnapshotBoolean));

        // A missing Constant attribute makes the variable non-constant.
        omPlainVariable.setConstant(Boolean.parseBoolean(element.getAttributeValue("Constant")));

        String accesType = element.getAttributeValue("AccessType");
        omPlainVariable.setAccessType(parseAccessType(accesType));

        omPlainVariable.setConstant(Boolean.parseBoolean(element.getAttributeValue("Constant")));
        omPlainVariable.setStaticVariable(Boolean.parseBoolean(element.getAttributeValue("StaticVariable")));
        return omPlainVariable;
    }

    private OMParameter readParameter(Element paramElement,List<Pair<OMHideCondition, Long>> hideableElements) {
        OMParameter omParameter = new Parameter();

        String saveInSnapshotBoolean = paramElement.getAttributeValue("SaveInSnapshot");
        if (saveInSnapshotBoolean != null)
            omParameter.setSaveInSnapshot(Boolean.valueOf(saveInSnapshotBoolean));

        List<Element> arguments = paramElement.getChildren("MethodArgument");
        
        // The arguments keep the order of the MethodArgument children. If there are none, the
        // parameter gets an empty list, not null.
        List argList = new ArrayList<>(arguments.size());
        for (Element argElement : arguments) {
            argList.add(loadArgument(argElement));
        }
        omParameter.setArguments(argList);        

        String type = paramElement.getChildText("Type");
        if (type != null)
            omParameter.setType(resolveAlias(type));

        String isSdArray = paramElement.getChildText("SdArray");
        if (isSdArray != null)
            omParameter.setSystemDynamicsArray(Boolean.parseBoolean(isSdArray));        
        
        Attribute attr = paramElement.getAttribute("ModificatorType");
        if( attr != null ) {
            // Any value that is not a ModificatorEnum constant name throws
            // IllegalArgumentException.
            omParameter.setModificator(ModificatorEnum.valueOf(attr.getValue()));
        }

        List<Element> dims = paramElement.getChildren("Dimension");
        List dimRefList = new ArrayList<>();

        for (Element dimElement : dims) {
            dimRefList.add(parseDimensionReference(dimElement));
        }

        // The references are only replaced when at least one Dimension child exists. The
        // parameter's existing references are never overwritten with an empty list.
        if (dimRefList.size() > 0) {
            omParameter.setDimensionReferences(dimRefList);
        }

        Element onChangeCodeElem = paramElement.getChild("OnChangeCode");
        if (onChangeCodeElem != null) {
            // JDOM's getValue returns the text of all descendants joined together, not only the
            // direct text.
            omParameter.setOnChangeCode(onChangeCodeElem.getValue());
        }

        Element paramEditorElem = paramElement.getChild("ParameterEditor");
        if (paramEditorElem != null) {
            // This fills in the editor object the parameter already holds; it does not create a
            // new one.
            readParameterEditor(omParameter.getParamEditor(), paramEditorElem,hideableElements);
        }

        String unitType = paramElement.getChildText("UnitType");
        if (unitType != null) {
            omParameter.setUnitType(UnitType.valueOf(unitType));
        }

        IUnitEnum unitOfValue = SerializationUtils.processUnit(paramElement.getChild("UnitOfValue"));
        if (unitOfValue != null) {
            omParameter.setUnitOfValue(unitOfValue);
        }

        Element defaultValueElem = paramElement.getChild("DefaultValue");
        ICodeValue value = loadCodeValue(defaultValueElem);
        if (value != null) {
            omParameter.setDefaultValue(value);
        }

        return omParameter;
    }

    /**
     * Throws for null as well as for non-string values, because instanceof is false for null. msg
     * names the context in the exception text.
     */
    private IStringCodeValue asStringCodeValue(ICodeValue part, String msg) {
        if (!(part instanceof IStringCodeValue)) {
            throw new RuntimeException("Only string code values are supported in " + msg);
        }
        return (IStringCodeValue) part;
    }

    private void readParameterEditor(OMParameterEditor editor,
                                     Element paramEditorEl,
                                     List<org.javatuples.Pair<OMHideCondition, Long>> tempHideConditions) {
        readModelElement(editor, paramEditorEl);
        String label = null;

        SerializationUtils.parseString(paramEditorEl, "Label", editor::setLabel);
        SerializationUtils.parseObject(paramEditorEl, "EditorContolType", EditorControlEnum::valueOf, editor::setEditorControlType);

        SerializationUtils.parseBoolean(paramEditorEl, "RequiredParameter", editor::setRequiredParameter);

        readHideConditions(editor, paramEditorEl, tempHideConditions);

        // Predefined params
        List<Element> predefParamValueElements = paramEditorEl.getChildren("PredefParamValue");
        List<OMPredefParamValue> predefParamValues = new ArrayList<>();

        if (predefParamValueElements != null) {
            for (Element predefParamValueElement : predefParamValueElements) {
                OMPredefParamValue predefParamValue = new PredefParamValue();
                readModelElement(predefParamValue, predefParamValueElement);
                ICodeValue value = loadCodeValue(predefParamValueElement.getChild("Value"));
                // When no Value can be loaded, the predefined value is kept without a value but
                // still added.
                if (value != null) {
                    predefParamValue.setValue(asStringCodeValue(value, "Predefined parameter value"));
                }
                predefParamValues.add(predefParamValue);
            }
        }

        // The list is always set, so an editor with no PredefParamValue children ends up with an
        // empty list.
        editor.setPredefParamValues(predefParamValues);

        String minSliderValue = paramEditorEl.getChildText("MinSliderValue");
        if (minSliderValue != null) {
            editor.setMinSliderValue(minSliderValue);
        }

        String maxSliderValue = paramEditorEl.getChildText("MaxSliderValue");
        if (maxSliderValue != null) {
            editor.setMaxSliderValue(maxSliderValue);
        }

        SerializationUtils.parseObject(paramEditorEl, "CustomFilter", EditorControlCustomFilterEnum::valueOf, editor::setCustomFilter);

        String seconds = paramEditorEl.getChildText("AngleUnits");
        if (seconds != null) {
            // An unrecognised name makes AngleUnits.valueOf throw IllegalArgumentException, and
            // nothing here catches it.
            editor.setAngleUnits(AngleUnits.valueOf(seconds));
        }

        String delimeterType = paramEditorEl.getChildText("DelimeterType");
        DelimeterType type = null;
        if (delimeterType != null) {
            // DelimeterType takes precedence. The boolean Separator child is consulted only when
            // DelimeterType is absent, and a false value there leaves the delimiter type unset.
            type = DelimeterType.valueOf(delimeterType);
        } else {
            String separator = paramEditorEl.getChildText("Separator");
            if (separator != null && Boolean.parseBoolean(separator)) {
                type = DelimeterType.SEPARATOR;
            }
        }
        if (type != null) {
            editor.setDelimeterType(type);
        }

        String sectionName = paramEditorEl.getChildText("StartSection");
        if (sectionName != null) {
            editor.setStartSectionWithName(sectionName);
        }
    }

    private void readHideConditions(OMParameterEditor editor, Element parent, List<Pair<OMHideCondition, Long>> tempHideConditions) {
        Element e = parent.getChild("HideConditions");
        if (e != null) {
            editor.setHideConditionsTree(parseHideConditionTree(e, tempHideConditions));
        } else {
            // When there is no HideConditions tree, the flat HideCondition children are wrapped in
            // a single OR node. With no children, this gives an OR node with an empty element
            // list.
            List<OMHideCondition> hideConditions = parseHideConditionList(parent, tempHideConditions);
            LogicalTreeNode<OMHideCondition> treeNode = new LogicalTreeNode<>(LogicalOperator.OR, hideConditions);
            editor.setHideConditionsTree(treeNode);
        }
    }

    private OMLogicalTreeNode<OMHideCondition> parseHideConditionTree(Element e, List<Pair<OMHideCondition, Long>> tempHideConditions) {
        OMLogicalTreeNode<OMHideCondition> node = new LogicalTreeNode<>();
        // A missing Operator attribute makes valueOf(null) throw NullPointerException, and nothing
        // here catches it. An unknown name throws IllegalArgumentException.
        node.setOperator(LogicalOperator.valueOf(e.getAttributeValue("Operator")));
        node.setElements(parseHideConditionList(e, tempHideConditions));
        // Nested HideConditions children are parsed recursively, so the tree depth follows the XML
        // nesting.
        node.setSubNodes(e.getChildren("HideConditions").stream()
                .map(element -> parseHideConditionTree(element, tempHideConditions))
                .collect(Collectors.toList()));
        return node;
    }

    private List<OMHideCondition> parseHideConditionList(Element e, List<Pair<OMHideCondition, Long>> tempHideConditions) {
        List<OMHideCondition> hideConditions = new ArrayList<>();
        List<Element> hideConditionElements = e.getChildren("HideCondition");
        if (hideConditionElements != null) {
            for (Element hideConditionElement : hideConditionElements) {
                try {
                    ICodeValue code = loadCodeValue(hideConditionElement.getChild("Value"));
                    IStringCodeValue value = asStringCodeValue(code, "Hide Condition");

                    HideCondition hideCondition = new HideCondition();
                    readModelElement(hideCondition, hideConditionElement);
                    SerializationUtils.parseObject(hideConditionElement, "Operation", OperationEnum::valueOf, hideCondition::setOperation);

                    hideCondition.setValue(value);
                    // Each condition is paired with its ParameterId so the parameter can be
                    // resolved by id later. A missing or non-numeric ParameterId makes
                    // Long.valueOf throw, and the catch below then drops the whole condition. It
                    // is then added to neither list.
                    tempHideConditions.add(new Pair<>(hideCondition, Long.valueOf(hideConditionElement.getChildText("ParameterId"))));
                    hideConditions.add(hideCondition);
                } catch (Exception ex) {
                    Logger.log(ex, "BasicOMSerializerImpl.parseHideConditionsList(): Couldnot parse HideCondition");
                }
            }
        }
        return hideConditions;
    }

    private OMFlow parseFlow(Element flowElement, List<OMAbstractModelElement> tempFlows) {
        OMAbstractModelElement source = null;
        OMAbstractModelElement target = null;

        String sourceId = flowElement.getAttributeValue("SourceId");
        if (sourceId != null) {
            // Source and target are looked up among the elements already collected in tempFlows.
            // If an id is absent or not found, that end stays null and connect skips it.
            source = findElementById(tempFlows, Long.valueOf(Long.parseLong(sourceId)));
        }

        String targetId = flowElement.getAttributeValue("TargetId");
        if (targetId != null) {
            target = findElementById(tempFlows, Long.valueOf(Long.parseLong(targetId)));
        }

        Flow flow = new Flow();
        connect(flow, source ,target);

        // Boolean.parseBoolean returns false for null, so a missing attribute means false.
        flow.setConstant(Boolean.parseBoolean(flowElement.getAttributeValue("Constant")));
        flow.setExternal(Boolean.parseBoolean(flowElement.getAttributeValue("External")));

        Element f = flowElement.getChild("Formula");
        if (f != null) {
            flow.setFormula(f.getValue());
        }

        f = flowElement.getChild("Value");
        if (f != null) {
            flow.setValue(f.getValue());
        }

        f = flowElement.getChild("Color");
        if (f != null) {
            flow.setColor(parseInteger(f));
        }

        f = flowElement.getChild("ValveIndex");
        if (f != null) {
            flow.setValveIndex(Integer.parseInt(f.getValue()));
        }

        // The Array attribute and the Array child are read independently. Dimensions are read
        // whenever the child exists, whatever the flag says.
        flow.setArray(Boolean.parseBoolean(flowElement.getAttributeValue("Array")));
        f = flowElement.getChild("Array");
        if (f != null) {
            readDynamicVariableDetails(f, flow);
        }

        readShadows(flowElement, flow);

        // The Points child is required; without it, getChild returns null and this line throws.
        List<Element> points = flowElement.getChild("Points").getChildren("Point");
        GPointList pointList = new GPointList();
        for (Element p : points) {
            pointList.addPoint(parsePoint(p));
        }
        flow.setPointList((OMPointList) pointList);

        return flow;
    }

    /**
     * Each end is linked both ways, as the connection's source or target and in the element's
     * outgoing or incoming list. A null or non-connectable end fails instanceof and is left unset.
     */
    private static void connect(IConnection connection, OMAbstractModelElement source, OMAbstractModelElement target) {
        if (source instanceof IConnectable) {
            IConnectable sourceConnectable = (IConnectable) source;
            connection.setSource(sourceConnectable);
            sourceConnectable.addOutgoingConnection(connection);
        }
        if (target instanceof IConnectable) {
            IConnectable targetConnectable = (IConnectable) target;
            connection.setTarget(targetConnectable);
            targetConnectable.addIncomingConnection(connection);
        }
    }

    private OMAuxVariable parseAuxVariable(Element auxVarElement) {
        OMAuxVariable auxVar = new AuxVariable();

        auxVar.setConstant(Boolean.parseBoolean(auxVarElement.getAttributeValue("Constant")));
        auxVar.setExternal(Boolean.parseBoolean(auxVarElement.getAttributeValue("External")));

        Element f = auxVarElement.getChild("Formula");
        if (f != null) {
            auxVar.setFormula(f.getValue());
        }

        f = auxVarElement.getChild("Value");
        if (f != null) {
            auxVar.setValue(f.getValue());
        }

        f = auxVarElement.getChild("Color");
        if (f != null) {
            auxVar.setColor(parseInteger(f));
        }

        auxVar.setArray(Boolean.parseBoolean(auxVarElement.getAttributeValue("Array")));
        f = auxVarElement.getChild("Array");
        if (f != null) {
            readDynamicVariableDetails(f, auxVar);
        }

        readShadows(auxVarElement, auxVar);
        return auxVar;
    }

    private void readDynamicVariableDetails(Element dynamicVarArrayElement, OMDynamicVariable dynamicVariable) {
        List<Element> dimensionsElements = dynamicVarArrayElement.getChildren("Dimension");
        List<OMDimensionReference> dimensions = new ArrayList<>(dimensionsElements.size());

        for (Element dimension : dimensionsElements) {
            dimensions.add(parseDimensionReference(dimension));
        }
        dynamicVariable.setDimensionReferences(dimensions);

        dynamicVarArrayElement.getChildren("CustomExpression").stream()
                .map(expressionElement -> {
                    List<Element> coordinates = expressionElement.getChildren("Coordinate");
                    // holds dimension item references, or dimension references where no item is given
                    List coordinateReferences = new ArrayList<>(coordinates.size());

                    for (int i = 0; i < coordinates.size(); i++) {
                        Element coordinateElement = coordinates.get(i);
                        // An item reference needs PackageName, ClassName and ItemName. Without all
                        // three, this falls back to a dimension reference, which needs only the
                        // first two. If neither can be built, null is added, so list positions
                        // still match the order of the Coordinate children.
                        Object coordinateReference = parseDimensionItemReference(coordinateElement);
                        if (coordinateReference == null) {
                            coordinateReference = parseDimensionReference(coordinateElement);
                        }
                        coordinateReferences.add(coordinateReference);
                    }
                    String expressionValue = expressionElement.getChildText("Expression");

                    OMCustomExpression customExpression = OM8.newAME(OMCustomExpression.class);

                    // Only the identity is read here, not the name or description of a full model
                    // element.
                    readElementIdentity(customExpression, expressionElement);
                    customExpression.setCoordinates(coordinateReferences);

                    if (expressionValue != null) {
                        customExpression.setExpression(expressionValue);
                    }
                    return customExpression;
                })
                .forEach(((IContainer) dynamicVariable)::addModelElement);
    }

    private void readShadows(Element dynamicVarElement, OMDynamicVariable dynamicVariable) {
        List<Element> shadowElements = dynamicVarElement.getChildren("Shadow");
        for (Element shadowElement : shadowElements) {
            OMShadow shadow = parseShadow(shadowElement);
            if (shadow != null) {
                dynamicVariable.addShadow(shadow);
            }
        }
    }

    private OMShadow parseShadow(Element e) {
        Shadow shadow = new Shadow();
        readModelElement(shadow, e);
        return shadow;
    }

    private OMStockVariable parseStockVariable(Element stockVarElement) {
        OMStockVariable stockVar = new StockVariable();

        Element f = stockVarElement.getChild("Expression");
        if (f != null) {
            stockVar.setExpression(f.getValue());
        }

        f = stockVarElement.getChild("InitialValue");
        if (f != null) {
            stockVar.setInitialValue(f.getValue());
        }

        stockVar.setArray(Boolean.parseBoolean(stockVarElement.getAttributeValue("Array")));

        String equationStyle = stockVarElement.getChildText("EquationStyle");
        // When EquationStyle is absent, the stock defaults to the custom style.
        stockVar.setEquationStyle(equationStyle != null ? EquationStyleEnum.valueOf(equationStyle) : EquationStyleEnum.custom);

        String width = stockVarElement.getChildText("Width");
        if (width != null) {
            stockVar.setWidth(Double.parseDouble(width));
        }

        String height = stockVarElement.getChildText("Height");
        if (height != null) {
            stockVar.setHeight(Double.parseDouble(height));
        }

        f = stockVarElement.getChild("Color");
        if (f != null) {
            stockVar.setColor(parseInteger(f));
        }

        f = stockVarElement.getChild("Array");
        if (f != null) {
            readDynamicVariableDetails(f, stockVar);
        }

        readShadows(stockVarElement, stockVar);
        return stockVar;
    }

    private OMPoint parsePoint(Element pointElement) {
        GPrecisionPoint point = null;
        try {
            // A missing X or Y child makes parseDouble(null) throw NullPointerException, which
            // this catch does not handle. Unparsable text returns null after logging, and callers
            // may still add that null.
            double x = Double.parseDouble(pointElement.getChildText("X"));
            double y = Double.parseDouble(pointElement.getChildText("Y"));
            point = new GPrecisionPoint(x, y);
        } catch (NumberFormatException ex) {
            Logger.error("Element coordinates are not valid:" + pointElement.getName());
            ex.printStackTrace();
        }
        return point;
    }

    private GVector3D parseVector3D(Element pointElement) {
        GVector3DImpl vector = null;
        try {
            double x = Double.parseDouble(pointElement.getChildText("X"));
            double y = Double.parseDouble(pointElement.getChildText("Y"));
            // Z is optional and defaults to 0, so two-dimensional points load as vectors with z =
            // 0.
            double z = 0;
            String child = pointElement.getChildText("Z");
            if (child != null) {
                z = Double.parseDouble(child);
            }
            vector = new GVector3DImpl(x, y, z);
        } catch (NumberFormatException ex) {
            Logger.log(ex, "Element coordinates are not valid:" + pointElement.getName());
        }
        return vector;
    }

    private GDimension parseDimension(Element dimensionElement) {
        try {
            // Width and Height are read from attributes here, not from child elements as for
            // points. Null is returned when either cannot be parsed.
            double width = Double.parseDouble(dimensionElement.getAttributeValue("Width"));
            double height = Double.parseDouble(dimensionElement.getAttributeValue("Height"));
            return new GPrecisionDimension(width, height);
        } catch (NumberFormatException ex) {
            Logger.log(ex);
        }
        return null;
    }

    public void readPosition(Element positionEl, OMAbstractGraphicalElement element) {
        try {
            // Both coordinates are parsed before either setter runs, so on bad input the element
            // keeps its previous X and Y together.
            double x = Double.parseDouble(positionEl.getChildText("X"));
            double y = Double.parseDouble(positionEl.getChildText("Y"));
            element.setX(x);
            element.setY(y);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void readModelElement(OMAbstractModelElement element, Element el) {
        readElementIdentity(element, el);
        String name = el.getChildText("Name");
        if (name != null) {
            element.setName(name);
        }
        String description = el.getChildText("Description");
        // The description is always set: a missing one becomes an empty string, and line
        // separators are normalised. A missing Name, by contrast, leaves the current name
        // unchanged.
        element.setDescription(StringUtilities.fixLineSeparators(orEmpty(description)));

        String excludeFromBuild = el.getChildText("ExcludeFromBuild");
        if (excludeFromBuild != null) {
            element.setExcludeFromBuild(Boolean.parseBoolean(excludeFromBuild));
        }

        if (element instanceof ICustomModifierCode) {
            String modifierCode = el.getChildText("CustomModifierCode");
            if (modifierCode != null) {
                ((ICustomModifierCode)element).setCustomModifierCode(modifierCode);
            }
        }

        if (element instanceof IUsdModelElement) {
            readUsdProperties((IUsdModelElement) element, el);
        }
    }

    private void readUsdProperties(IUsdModelElement element, Element el) {
        OMUsdProperties properties = element.getUsdProperties();

        String usdBindingType = el.getChildText("UsdBindingType");
        if (usdBindingType != null) {
            properties.setUsdBindingType(UsdBindingTypeEnum.valueOf(usdBindingType));
        }
        String usdPath = el.getChildText("UsdPath");
        if (usdPath != null) {
            properties.setUsdPath(usdPath);
        }
        String usdModel = el.getChildText("UsdModel");
        if (usdModel != null) {
            properties.setUsdModel(usdModel);
        }

        // A missing flag parses as false, so advanced settings are always switched off unless the
        // flag is explicitly true.
        boolean specifyAdvancedUsdSettings = Boolean.parseBoolean(el.getChildText("UsdSpecifyAdvancedSettings"));
        properties.setUseAdvancedUsdSettings(specifyAdvancedUsdSettings);

        Element usdAttributesAndVariants = el.getChild("UsdAttributesAndVariants");
        if (usdAttributesAndVariants != null) {
            List<OMUsdAttribute> attributes = new ArrayList<>();

            List<Element> children = usdAttributesAndVariants.getChildren("UsdAttribute");
            for (Element attr : children) {
                OMUsdAttribute attribute = new UsdAttribute();
                readElementIdentity(attribute, attr);
                attribute.setAttributeName(attr.getChildText("Name"));
                attribute.setValue(attr.getChildText("Value"));

                // An attribute without a UsdIsVariant child is no variant.
                String isVariant = attr.getChildText("UsdIsVariant");
                if (isVariant != null) {
                    attribute.setVariant(Boolean.parseBoolean(isVariant));
                }
                attributes.add(attribute);
            }
            // The attribute list is replaced only when the UsdAttributesAndVariants container is
            // present.
            properties.setUsdAttributesAndVariants(attributes);
        }

        String usdCacheSize = el.getChildText("UsdCacheSize");
        if (usdCacheSize != null) {
            // A non-numeric cache size makes parseInt throw, and nothing here catches it.
            properties.setUsdCacheSize(Integer.parseInt(usdCacheSize));
        }
    }

    public void readFolder(IFolderElement element, Map<Long, OMFolder> folderMap, Element el) {
        String parent = el.getChildText("Folder");
        if (parent != null) {
            Long id = Long.parseLong(parent);
            OMFolder folder = folderMap.get(id);
            // A folder id that is not in the map is logged, and the element still receives null as
            // its folder.
            if (folder == null) {
                Logger.error("Folder %s for element %s was not found", id, element.getId());
            }
            element.setFolder(folder);
        }
    }

    protected void readElementIdentity(OMAbstractModelElement element, Element el) {
        if (elementConsumer != null) {
            elementConsumer.accept(element, el);
        }
        // The id is reset to 0 before parsing, so an element with no Id child ends up with id 0
        // rather than any id it held before. The post-load handler above runs first, so it sees
        // the element before its id is assigned.
        element.setId(0L);
        SerializationUtils.parseObject(el, "Id", Long::valueOf, element::setId);
    }

    private void readUnit(IUnitable element, Element el) {
        String unit = el.getChildText("Unit");
        if (unit != null) {
            // A Unit child turns units on. Its absence leaves the current useUnits setting
            // untouched.
            element.setUseUnits(true);
            element.setUnit(unit);
        }
    }

    public void readGraphicalElement(OMAbstractGraphicalElement element, Element el) {
        // Identity and common fields are read first, then unit, label and position, which all
        // belong to the same element.
        readModelElement((OMAbstractModelElement) element, el);

        if (element instanceof IUnitable) {
            readUnit((IUnitable) element, el);
        }

        Element e = el.getChild("Label");
        if (e != null) {
            // The label is created for this element before its own content is read into it.
            OMLabel omLabel = OM8.newLabel(element);
            readPosition(e, omLabel);
            element.setLabel(omLabel);
        }

        readPosition(el, element);

        String publicFlag = el.getChildText("PublicFlag");
        if (publicFlag != null) {
            element.setPublicFlag(Boolean.parseBoolean(publicFlag));
        }
        String presentationFlag = el.getChildText("PresentationFlag");
        if (presentationFlag != null) {
            element.setShowAtRuntime(Boolean.parseBoolean(presentationFlag));
        }
        String showLabel = el.getChildText("ShowLabel");
        if (showLabel != null) {
            element.setShowLabel(Boolean.parseBoolean(showLabel));
        }
    }

    private String orEmpty(String value) {
        return value != null ? value : "";
    }

    public OMDimensionReference parseDimensionReference(Element dimensionReferenceElement) {
        String packageName = dimensionReferenceElement.getChildText("PackageName");
        String className = dimensionReferenceElement.getChildText("ClassName");
        // Returns null unless both PackageName and ClassName are present.
        return packageName != null && className != null ? new DimensionReference(packageName, className) : null;
    }

    public OMDimensionItemReference parseDimensionItemReference(Element coordinateElement) {
        String packageName = coordinateElement.getChildText("PackageName");
        String className = coordinateElement.getChildText("ClassName");
        String itemName = coordinateElement.getChildText("ItemName");
        // Returns null unless all three names are present; callers use that null to fall back to a
        // plain dimension reference.
        return packageName != null && className != null && itemName != null ? new DimensionItemReference(packageName, className, itemName) : null;
    }

    /**
     * The handler is called from readElementIdentity for every element whose identity is read,
     * including nested expressions and USD attributes.
     */
    protected void setPostLoadHandler(BiConsumer<OMAbstractModelElement, Element> handler) {
        this.elementConsumer = handler;
    }

    private OMConveyorNetwork parseConveyorNetwork(Element conveyorNetworkElement, List<Pair<Element, OMAbstractModelElement>> tempChain) {
        OMConveyorNetwork conveyorNetwork = new ConveyorNetwork();
        readGraphicalElement(conveyorNetwork, conveyorNetworkElement);
        SerializationUtils.parseDouble(conveyorNetworkElement, "Z", conveyorNetwork::setZ);

        List<OMAbstractModelElement> tempOMConveyors = new ArrayList<>();
        // Nested elements are collected into a temporary list and then added to the network.
        // tempChain is shared with the caller so it can gather the pairs found during this pass.
        readNestedElements(conveyorNetworkElement, tempOMConveyors, tempChain);

        for (OMAbstractModelElement tempOMConveyor : tempOMConveyors) {
            conveyorNetwork.addModelElement(tempOMConveyor);
        }
        return conveyorNetwork;
    }

    //خطوط تولید
    private OMConveyor buildConveyor(Element element, List<Pair<Element, OMAbstractModelElement>> connections) {
        OMConveyor res = new Conveyor();
        loadMaterialMarkup(res, element);
        List<OMAbstractModelElement> children = new ArrayList<>();
        readNestedElements(element, children, connections);
        for (OMAbstractModelElement el : children) {
            // Only positions, simple stations and spurs are attached to the conveyor. Other kinds
            // of nested elements that were read are dropped here, though connections gathered
            // during reading are kept.
            if ((el instanceof OMPositionOnConveyor) || (el instanceof OMConveyorSimpleStation) || (el instanceof OMConveyorSpur)) {
                res.addModelElement(el);
            }
        }
        // An absent or unreadable Width keeps the conveyor's own width.
        IUnitValue uv = SerializationUtils.processUnitValue(element.getChild("Width"));
        if (uv != null) {
            res.setWidth(uv);
        }
        Element e = element.getChild("LineColor");
        if (e != null) {
            res.setLineColor(parseInteger(e));
        }
        String s = element.getChildText("LineMaterial");
        // The literal text "null" means no material is set. Any other text must match a
        // MaterialEnum name, or valueOf throws.
        if ((s != null) && !"null".equals(s)) {
            res.setLineMaterial(MaterialEnum.valueOf(s));
        }
        s = element.getChildText("LineColorCode");
        if (s != null) {
            res.setLineColorCode(s);
        }
        // The path geometry is only replaced when a point list is present.
        OMPointList3D p3d = readPointList3D(element);
        if (p3d != null) {
            res.setPointList(p3d);
        }
        s = element.getChildText("DrawStands");
        if (s != null) {
            res.setDrawStands(Boolean.parseBoolean(s));
        }
        s = element.getChildText("StandsLevel");
        if (s != null) {
            res.setStandsLevel(Double.parseDouble(s));
        }
        s = element.getChildText("IsObstacle");
        if (s != null) {
            res.setObstacle(Boolean.parseBoolean(s));
        }
        return res;
    }

    private OMPositionOnConveyor buildPositionOnConveyor(Element element) {
        OMPositionOnConveyor res = new PositionOnConveyor();
        loadMaterialMarkup(res, element);
        return res;
    }

    private void loadMaterialMarkup(OMAbstractMaterialMarkup markup, Element e) {
        readMarkupAttributes(markup, e);
        // Offset is optional; when absent the markup keeps its own value.
        SerializationUtils.parseDouble(e, "Offset", markup::setOffset);
    }

    private OMConveyorSimpleStation buildConveyorSimpleStation(Element element) {
        OMConveyorSimpleStation res = new ConveyorSimpleStation();
        loadMaterialMarkup(res, element);
        try {
            res.setLength(SerializationUtils.processUnitValue(element.getChild("Length")));
        } catch (Exception ex) {
            // older files store the length as a plain number
            SerializationUtils.parseDouble(element, "Length", l -> {
                // The plain number is divided by 10 and stored in meters. For example, a stored
                // 250 becomes 25 m.
                res.setLength(new UnitValue(l / 10D, LengthUnits.METER));
            });
        }

        Element e = element.getChild("LineColor");
        if (e != null) {
            res.setLineColor(parseInteger(e));
        }
        String s = element.getChildText("LineMaterial");
        if ((s != null) && !"null".equals(s)) {
            res.setLineMaterial(MaterialEnum.valueOf(s));
        }
        s = element.getChildText("LineColorCode");
        if (s != null) {
            res.setLineColorCode(s);
        }
        e = element.getChild("FillColor");
        if (e != null) {
            res.setFillColor(parseInteger(e));
        }
        s = element.getChildText("FillMaterial");
        if ((s != null) && !"null".equals(s)) {
            res.setFillMaterial(MaterialEnum.valueOf(s));
        }
        s = element.getChildText("FillColorCode");
        if (s != null) {
            res.setFillColorCode(s);
        }
        return res;
    }

    private OMConveyorSpur buildConveyorSpur(Element element) {
        OMConveyorSpur res = new ConveyorSpur();
        readMarkupAttributes(res, element);
        // Spurs read Offset directly rather than through loadMaterialMarkup, with the same effect
        // on markup attributes and offset.
        SerializationUtils.parseDouble(element, "Offset", res::setOffset);
        SerializationUtils.parseBoolean(element, "OnRightSide", res::setOnRightSide);

        Element e = element.getChild("FillColor");
        if (e != null) {
            res.setFillColor(parseInteger(e));
        }
        String s = element.getChildText("FillMaterial");
        if ((s != null) && !"null".equals(s)) {
            res.setFillMaterial(MaterialEnum.valueOf(s));
        }
        SerializationUtils.parseString(element, "FillColorCode", res::setFillColorCode);

        e = element.getChild("LineColor");
        if (e != null) {
            res.setLineColor(parseInteger(e));
        }
        s = element.getChildText("LineMaterial");
        if ((s != null) && !"null".equals(s)) {
            res.setLineMaterial(MaterialEnum.valueOf(s));
        }
        SerializationUtils.parseString(element, "LineColorCode", res::setLineColorCode);
        return res;
    }

    private void loadControlledConveyorNode(OMAbstractControlledConveyorNode controlledNode, Element element) {
        // Line and fill appearance are read first, shared with uncontrolled nodes; the diameter is
        // specific to controlled ones.
        loadConveyorNode(controlledNode, element);
        if (controlledNode instanceof IConveyorNodeWithDiameter) {
            // The diameter is only read for nodes that declare one. An absent Diameter leaves the
            // node's own value unchanged.
            UnitValue diameter = (UnitValue) SerializationUtils.processUnitValue(element.getChild("Diameter"));
            if (diameter != null) {
                ((IConveyorNodeWithDiameter) controlledNode).setDiameter(diameter);
            }
        }
    }

    private void loadConveyorNode(OMAbstractConveyorNode conveyorNode, Element element) {
        readMarkupAttributes(conveyorNode, element);
        Element e = element.getChild("LineColor");
        if (e != null) {
            conveyorNode.setLineColor(parseInteger(e));
        }
        String s = element.getChildText("LineMaterial");
        if ((s != null) && !"null".equals(s)) {
            conveyorNode.setLineMaterial(MaterialEnum.valueOf(s));
        }
        s = element.getChildText("LineColorCode");
        if (s != null) {
            conveyorNode.setLineColorCode(s);
        }
        e = element.getChild("FillColor");
        if (e != null) {
            conveyorNode.setFillColor(parseInteger(e));
        }
        s = element.getChildText("FillMaterial");
        if ((s != null) && !"null".equals(s)) {
            conveyorNode.setFillMaterial(MaterialEnum.valueOf(s));
        }
        s = element.getChildText("FillColorCode");
        if (s != null) {
            conveyorNode.setFillColorCode(s);
        }
    }

    private OMTurnStation buildTurnStation(Element element) {
        OMTurnStation res = new TurnStation();
        loadControlledConveyorNode(res, element);
        String s = element.getChildText("IsObstacle");
        if (s != null) {
            res.setObstacle(Boolean.parseBoolean(s));
        }
        return res;
    }

    private OMTurntable buildTurntable(Element element) {
        OMTurntable res = new Turntable();
        loadControlledConveyorNode(res, element);
        String s = element.getChildText("IsObstacle");
        if (s != null) {
            res.setObstacle(Boolean.parseBoolean(s));
        }
        return res;
    }

    private OMTransferTable buildTransferTable(Element element) {
        OMTransferTable res = new TransferTable();
        loadControlledConveyorNode(res, element);
        String s = element.getChildText("IsObstacle");
        if (s != null) {
            res.setObstacle(Boolean.parseBoolean(s));
        }
        return res;
    }

    private OMCustomStation buildCustomStation(Element element) {
        OMCustomStation res = new CustomStation();
        loadMaterialMarkup(res, element);
        readPolylinePoints(element, res);
        return res;
    }

    private OMConveyorPointNode buildConveyorPointNode(Element element) {
        OMConveyorPointNode res = new ConveyorPointNode();
        loadConveyorNode(res, element);
        return res;
    }

    public OMResourceReference buildResourceReference(Element element) {
        if (element == null) {
            return null;
        }
        String className;
        String pName = element.getChildText("PackageName");
        className = element.getChildText("ClassName");
        // A reference needs both package and class name. If either is missing the result is null,
        // not a half-filled reference.
        return ((pName != null) && (className != null)) ? new ResourceReference(pName, className) : null;
    }

    public void notifyElementLoaded(OMAbstractModelElement modelElement, Element element) {
        // The listener is optional; without one, loading continues silently.
        if (elementConsumer != null) {
            elementConsumer.accept(modelElement, element);
        }
    }

    public List<OMResource> loadResources(Element element, String packageName, String libraryName) {
        List<OMResource> res = new ArrayList<>();
        // One resource is built per Resource child, in document order. If there are no such
        // children the result is an empty list.
        for (Element e : element.getChildren("Resource")) {
            res.add(loadResource(e, packageName, libraryName));
        }
        return res;
    }

    public OMResource loadResource(Element element, String packageName, String libraryName) {
        OMResource res;
        String path = element.getChildText("Path");
        String locationStr = element.getChildText("Location");
        // An absent Location yields null. A value that is not a ResourceFileLocation constant
        // makes valueOf throw, and loading of this resource stops.
        ResourceFileLocation location = (locationStr != null) ? ResourceFileLocation.valueOf(locationStr) : null;
        // Only resources stored in a JAR are resolved inside the library archive, and only when
        // both package and library names are known. A missing Location, or any other location,
        // gives a plain Resource.
        if ((location == ResourceFileLocation.JAR) && (packageName != null) && (libraryName != null)) {
            String resourceUri = FileResourceUtils.formatJarPathUri(libraryName, packageName, path);
            // Keeps only the archive part of the jar URI and drops the "jar:file:/" prefix. For
            // example, "jar:file:/C:/libs/lib.jar!/pkg/img.png" splits at "!/" into
            // "jar:file:/C:/libs/lib.jar", which becomes "C:/libs/lib.jar".
            String fsUri = resourceUri.toString().split("!/")[0].substring("jar:file:/".length());
            // The archive is opened as its own file system and closed when this block exits. Any
            // IOException, or a file that is no archive (a descriptor read from a plain file), is
            // logged, and a plain Resource with the same path is returned instead.
            try (FileSystem fileSystem = FileSystems.newFileSystem(java.nio.file.Path.of(fsUri), (ClassLoader) null)) {
                java.nio.file.Path resourceFilePath = fileSystem.getPath(resourceUri);
                res = new LibraryResource(path, resourceFilePath);
            } catch (IOException | ProviderNotFoundException e) {
                Logger.log(e, "Error reading resource '%s' from library: %s, package: %s", path, libraryName, packageName);
                res = new Resource(path);
            }
        } else {
            res = new Resource(path);
        }
        readElementIdentity(res, element);
        SerializationUtils.parseBoolean(element, "ReferencedFromUserCode", res::setReferencedFromUserCode);
        return res;
    }

    private OMNetworkPort buildNetworkPort(Element element) {
        OMNetworkPort res = new NetworkPort();
        readMarkupAttributes(res, element);
        String pairedPortCode = element.getChildText("PairedPortCode");
        if (pairedPortCode != null) {
            res.setPairedPortCode(pairedPortCode);
        }
        return res;
    }

    private OMLift buildLift(Element element) {
        OMLift res = new Lift();
        loadMaterialMarkup(res, element);
        IUnitValue uv = SerializationUtils.processUnitValue(element.getChild("Width"));
        if (uv != null) {
            res.setWidth(uv);
        }
        uv = SerializationUtils.processUnitValue(element.getChild("Depth"));
        if (uv != null) {
            res.setDepth(uv);
        }
        String s = element.getChildText("Rotation");
        if (s !=  null) {
            // Rotation is parsed as a float, unlike the double-valued levels and widths.
            res.setRotation(Float.parseFloat(s));
        }
        readLineColor(element, res);
        readLineMaterial(element, res);
        readFill(element, res);
        readFillMaterial(element, res);
        s = element.getChildText("PlatformType");
        if (s != null) {
            res.setPlatformType(LiftPlatformDrawingTypeEnum.valueOf(s));
        }
        s = element.getChildText("IsObstacle");
        if (s != null) {
            res.setObstacle(Boolean.parseBoolean(s));
        }
        return res;
    }

    private Elevator buildElevator(Element element) {
        Elevator res = new Elevator();
        readMarkupAttributes(res, element);
        // Unit values are cast to UnitValue because the elevator setters take the concrete type.
        UnitValue uv = (UnitValue) SerializationUtils.processUnitValue(element.getChild("Width"));
        if (uv != null) {
            res.setWidth(uv);
        }
        uv = (UnitValue) SerializationUtils.processUnitValue(element.getChild("Depth"));
        if (uv != null) {
            res.setDepth(uv);
        }
        uv = (UnitValue) SerializationUtils.processUnitValue(element.getChild("CabinHeight"));
        if (uv != null) {
            res.setCabinHeight(uv);
        }
        String s = element.getChildText("LineWidth");
        if (s != null) {
            // Line width is a bare double, not a unit value.
            res.setLineWidth(Double.parseDouble(s));
        }
        s = element.getChildText("Rotation");
        if (s != null) {
            res.setRotation(Float.parseFloat(s));
        }
        s = element.getChildText("DrawShaft");
        if (s != null) {
            res.setDrawShaft(Boolean.parseBoolean(s));
        }
        s = element.getChildText("DoorsConfiguration");
        if (s != null) {
            res.setDoorsConfiguration(ElevatorDoorsConfiguration.valueOf(s));
        }
        Element e = element.getChild("WallColor");
        if (e != null) {
            res.setWallColor(parseInteger(e));
        }
        s = element.getChildText("WallColorCode");
        if (s != null) {
            res.setWallColorCode(s);
        }
        s = element.getChildText("WallMaterial");
        if ((s != null) && !"null".equals(s)) {
            res.setWallMaterial(MaterialEnum.valueOf(s));
        }
        e = element.getChild("PlatformColor");
        if (e != null) {
            res.setPlatformColor(parseInteger(e));
        }
        s = element.getChildText("PlatformColorCode");
        if (s != null) {
            res.setPlatformColorCode(s);
        }
        s = element.getChildText("PlatformMaterial");
        if ((s != null) && !"null".equals(s)) {
            res.setPlatformMaterial(MaterialEnum.valueOf(s));
        }
        return res;
    }

    protected OMPackageReference<?> buildPackageReference(Element element) {
        String lName = element.getChildText("LibraryName");
        if (lName != null) {
            try {
                // A missing or non-numeric version part makes parseInt throw
                // NumberFormatException. That exception is caught, so control falls through to the
                // log line and null is returned.
                int mj = Integer.parseInt(element.getChildText("VersionMajor"));
                int mn = Integer.parseInt(element.getChildText("VersionMinor"));
                int bl = Integer.parseInt(element.getChildText("VersionBuild"));
                return new PackageReference(lName, mj, mn, bl);
            } catch (NumberFormatException | NullPointerException e) {
            }
        }
        // Reached when LibraryName is absent or any version part is unreadable. Callers get null
        // rather than a partial reference.
        Logger.info("ObjectModelSerializerImpl: error when parsing LibraryReference");
        return null;
    }

    protected OMClassPathEntry buildClassPathEntry(Element element) {
        String importStr = element.getChildText("Imported");
        String folderStr = element.getChildText("Folder");
        // Both flags must be present, otherwise no entry is built and no listener is notified.
        if ((importStr == null) || (folderStr == null)) {
            return null;
        }
        boolean imported = Boolean.parseBoolean(importStr);
        boolean folder = Boolean.parseBoolean(folderStr);
        // The entry starts without a resource reference. The listener is notified before the
        // reference is attached, so it sees the entry without one.
        OMClassPathEntry res = new ClassPathEntry(null, folder, imported);
        notifyElementLoaded(res, element);
        Element resourceRef = element.getChild("ResourceReference");
        if (resourceRef != null) {
            res.setResourceRef(buildResourceReference(resourceRef));
        }
        return res;
    }

    public OMJavaClass loadJavaClass(Element element, Map<Long, OMFolder> libraryFolders) {
        if (element == null) {
            // Only the element is checked here; libraryFolders is passed on unchecked.
            throw new IllegalArgumentException("Arguments must be not null");
        }
        JavaClass res = new JavaClass();
        readModelElement(res, element);
        readFolder(res, libraryFolders, element);
        String text = element.getChildText("Text");
        // Without a Text child, neither the source text nor the type is set.
        if (text != null) {
            res.setText(text);
            // The class kind is scanned from the source text. If it cannot be determined, the type
            // stays unset and the class is still returned, with the error logged using the name
            // read earlier.
            JavaTypeEnum type = JavaClassTypeScanner.getType(text);
            if (type != null) {
                res.setType(type);
            } else {
                Logger.error("JavaClassSerializationUtil.processJavaClassElement(): could" +
                        "not parse java class type for %s", res.getName());
            }
        }
        return res;
    }

    void loadFrame(OMFrame frame, Element element) {
        readElementIdentity(frame, element);
        // Frame width and height are bare doubles, each set only when present.
        SerializationUtils.parseDouble(element, "Width", frame::setWidth);
        SerializationUtils.parseDouble(element, "Height", frame::setHeight);
    }

    /**
     * Loads range values from the start, end and value lists of the element.
     */
    @SuppressWarnings("unchecked")
    private List<OMRangeValue> loadRangeValues(org.jdom2.Element obj) {
        List<OMRangeValue> res;

        List<Element> starts, ends;
        List<Element> values;

        boolean missingStart = false, missingEnd = false, missingValues = false;

        // get required elements
        starts = obj.getChildren("Start");
        ends = obj.getChildren("End");
        values = obj.getChildren("RangeValue");

        // get flags: whether any list is missing
        missingStart = (starts == null);
        missingEnd = (ends == null);
        missingValues = (values == null);
        // jdom2's getChildren returns an empty list rather than null when no child matches, so
        // absent lists lead to an empty result and not to null.
        if (missingStart || missingEnd || missingValues) {
            // don't load anything
            res = null;
        } else {
            // make sure all value lists have the same size
            int sSize = starts.size();
            // Mismatched list lengths are logged and cut to the shortest list. For example, 3
            // starts, 2 ends and 3 values give 2 ranges; the extra entries are dropped.
            if (sSize != ends.size()) {
                Logger.error("Error loading Range values\"" + "\": sizes of start and end" +
                        " lists differ (" + sSize + " and " + ends.size() + ")");
                sSize = Math.min(sSize, ends.size());
            }
            if (sSize != values.size()) {
                Logger.error("Error loading Range Values\"" + "\": sizes of argument and" +
                        " value lists differ (" + sSize + " and " + values.size() + ")");
                sSize = Math.min(sSize, values.size());
            }

            // save loaded values
            res = new ArrayList<>();
            // An entry whose start, end or value does not parse is skipped after printing the
            // trace. The result can therefore be shorter than sSize, and later entries shift down
            // by one.
            for (int i = 0; i < sSize; i++) {
                try {
                    res.add(new RangeValue(
                            Double.parseDouble(starts.get(i).getText()),
                            Double.parseDouble(ends.get(i).getText()),
                            Double.parseDouble(values.get(i).getText())));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        return res;
    }

    /**
     * Creates schedule. Its settings stand in the ScheduleV2 child, as the writer saves them; a
     * schedule without one (an older file) has them under the same names in its own element. The
     * position and flags are those of the outer element.
     */
    public OMAbstractModelElement loadSchedule(Element elSchedule) {
        OMSchedule schedule = new Schedule();
        readGraphicalElement(schedule, elSchedule);
        // Base properties come from the outer element. When a ScheduleV2 child exists, every field
        // after this point is read from that child instead.
        Element eScheduleV2 = elSchedule.getChild("ScheduleV2");
        if (eScheduleV2 != null) {
            elSchedule = eScheduleV2;
        }
        // Unlike the custom distribution loader, enum names here are not guarded. An unknown name
        // makes valueOf throw IllegalArgumentException.
        String defines = elSchedule.getChildText("Defines");
        if (defines != null) {
            schedule.setDefines(DefinesEnum.valueOf(defines));
        }
        String valueType = elSchedule.getChildText("ValueType");
        if (valueType != null) {
            schedule.setValueType(ValueTypeEnum.valueOf(valueType));
        }
        String unitType = elSchedule.getChildText("UnitType");
        if (unitType != null) {
            schedule.setUnitType(UnitType.valueOf(unitType));
        }
        IUnitEnum unitOfValue = SerializationUtils.processUnit(elSchedule.getChild("UnitOfValue"));
        if (unitOfValue != null) {
            schedule.setUnitOfValue(unitOfValue);
        }
        String defaultValue = elSchedule.getChildText("DefaultValue");
        if (defaultValue != null) {
            schedule.setDefaultValue(defaultValue);
        }
        String representationType = elSchedule.getChildText("RepresentationType");
        if (representationType != null) {
            schedule.setRepresentationType(RepresentationTypeEnum.valueOf(representationType));
        }
        String timeUnitsInterval = elSchedule.getChildText("TimeUnitsInterval");
        if (timeUnitsInterval != null) {
            schedule.setTimeUnitsInterval(TimeUnitsIntervalEnum.valueOf(timeUnitsInterval));
        }
        Element applyToDays = elSchedule.getChild("ApplyToDays");
        if (applyToDays != null) {
            // The array length comes from the schedule's existing day array. Extra Day elements
            // are ignored, and days with no Day element stay false. allTrue covers only the
            // entries actually read.
            boolean[] applyToDaysBoolean = new boolean[schedule.getApplyToDays().length];
            boolean allTrue = true;
            int i = 0;
            List<Element> children = applyToDays.getChildren("Day");
            while (i < children.size() && i < applyToDaysBoolean.length) {
                boolean newValue = Boolean.parseBoolean(children.get(i).getText());
                applyToDaysBoolean[i] = newValue;
                allTrue &= newValue;
                i++;
            }
            schedule.setApplyToDays(ScheduleUtils.getDaysStartsFromEnvironmentFirstDay(applyToDaysBoolean));
            schedule.setApplyToAllDays(allTrue);
        }
        String repeatTime = elSchedule.getChildText("RepeatTime");
        if (repeatTime != null) {
            schedule.setRepeatTime(Long.parseLong(repeatTime));
        }
        String snapToMode = elSchedule.getChildText("SnapToMode");
        if (snapToMode != null) {
            schedule.setSnapTo(SnapToEnum.valueOf(snapToMode));
        }
        String snapToDate = elSchedule.getChildText("SnapToDate");
        if (snapToDate != null) {
            schedule.setSnapToDate(Long.parseLong(snapToDate));
        }
        IUnitValue snapToTime = SerializationUtils.processUnitValue(elSchedule.getChild("SnapToTime"));
        if (snapToTime != null) {
            schedule.setSnapToTime(snapToTime);
        }
        String allDayExceptionMode = elSchedule.getChildText("AllDayExceptionMode");
        if (allDayExceptionMode != null) {
            schedule.setAllDayExceptionMode(Boolean.parseBoolean(allDayExceptionMode));
        }
        String action = elSchedule.getChildText("Action");
        if (action != null) {
            schedule.setAction(action);
        }
        String loadFromDatabase = elSchedule.getChildText("LoadFromDatabase");
        if (loadFromDatabase != null) {
            schedule.setLoadFromDatabase(Boolean.parseBoolean(loadFromDatabase));
        }

        Element eIntervalsQuery = elSchedule.getChild("IntervalsQuery");
        if (eIntervalsQuery != null) {
            DatabaseScheduleIntervalQuery query = new DatabaseScheduleIntervalQuery();
            loadScheduleIntervalFields(eIntervalsQuery, query);
            schedule.setIntervalsQuery(query);
        }

        // The object model keeps the intervals as they are saved (see
        // ScheduleUtils.getUniversalIntervals), so they are not turned into week slices here.
        Element intervalsElement = elSchedule.getChild("Intervals");
        if (intervalsElement != null) {
            List<Interval> intervals = new ArrayList<>();
            for (Element interval : intervalsElement.getChildren("Interval")) {
                // Start and End are required. A missing or non-numeric value makes Long.parseLong
                // throw and aborts the whole schedule load.
                long start = Long.parseLong(interval.getChildText("Start"));
                long end = Long.parseLong(interval.getChildText("End"));
                String value = interval.getChildText("Value");
                intervals.add(new Interval(start, end, value));
            }
            schedule.setIntervals(intervals);
        }

        // Each Exception element is appended to the schedule, so existing exceptions are kept.
        // Start and End must parse as long values.
        Element exceptions = elSchedule.getChild("Exceptions");
        if (exceptions != null) {
            // The cast relies on the schedule created above always being a Schedule.
            for (Element excElement : exceptions.getChildren("Exception")) {
                boolean annually = Boolean.parseBoolean(excElement.getChildText("Annually"));
                long start = Long.parseLong(excElement.getChildText("Start"));
                long end = Long.parseLong(excElement.getChildText("End"));
                String value = excElement.getChildText("Value");
                ((Schedule) schedule).addException(new com.miremex.objectmodel.elements.graphical.schedule.Exception(annually, start, end, value));
            }
        }
        return schedule;
    }

    /**
     * Load embedded object specified into xml element
     */
    private void loadEmbeddedObject(Element xmlEmbObj, OMEmbeddedObject emObj, Map<Long,
            OMEmbeddedObjectPresentation> objPresentations, boolean linkToAoc) {
        Element aocRefElem = xmlEmbObj.getChild("ActiveObjectClass");
        // The class reference is required only when linkToAoc is set. Otherwise a missing element
        // is passed on to processClassReference as null.
        if (linkToAoc && aocRefElem == null) {
            throw new SerializationException("AOC Reference element must be not " +
                    "null in EmbeddedObject");
        }
        emObj.setAocReference(SerializationUtils.processClassReference(aocRefElem));
        // Synthetic objects carry only their identity in the XML. Non-synthetic ones are read as
        // full graphical elements.
        if (emObj.isSynthetic()) {
            readElementIdentity(emObj, xmlEmbObj);
        } else {
            readGraphicalElement((OMAbstractGraphicalElement) emObj, xmlEmbObj);
        }

        Element xml;
        String str;
        xml = null;

        loadGenericParameterSubstitutes(xmlEmbObj, emObj);

        xml = xmlEmbObj.getChild("Parameters");
        if (xml != null) {
            List<Element> owner = xml.getChildren("Parameter");
            List<ParamNameValue> paramNameValues = new ArrayList<>(owner.size());
            for (Element param : owner) {
                String name = param.getChildText("Name");
                Element paramCodeValueElement = param.getChild("Value");
                ICodeValue code = loadCodeValue(paramCodeValueElement);
                Map<String, String> properties = null;
                Element propertiesEl = param.getChild("Properties");
                if (propertiesEl != null) {
                    properties = new HashMap<>();
                    List<Element> propertiesEntries = propertiesEl.getChildren("Property");
                    for (Element property : propertiesEntries) {
                        String key = property.getChildText("Key");
                        String value = property.getChildText("Value");
                        properties.put(key, value);
                    }
                }
                paramNameValues.add(new ParamNameValue(name, code, properties));
            }
            emObj.setParamNameValues(paramNameValues);
        }

        xml = xmlEmbObj.getChild("Replication");
        if (xml != null) {
            ICodeValue rpcCode = loadCodeValue(xml);
            emObj.setReplicationCode(rpcCode);
        }

        // When ReplicationFlag is absent, the flag is inferred from whether a Replication element
        // exists. This relies on xml still holding the Replication child, so no other getChild
        // result may be assigned to xml before this line.
        str = xmlEmbObj.getChildText("ReplicationFlag");
        if (str != null) {
            emObj.setReplicatedFlag(Boolean.parseBoolean(str));
        } else {
            emObj.setReplicatedFlag(xml != null);
        }
        str = xmlEmbObj.getChildText("InitializationType");
        if (str != null) {
            emObj.setInitializationType(EmbeddedObjectInitializationType.valueOf(str));
        } else {
            // When no InitializationType is stored, it is derived from the replication code. A
            // code of "0" becomes EMPTY, and the code is then replaced by "100". Any other code
            // becomes SPECIFIED_NUMBER. This assumes a replication code is present whenever the
            // flag is set.
            if (emObj.isReplicatedFlag()) {
                if ("0".equals(emObj.getReplicationCode().getCode())) {
                    emObj.setInitializationType(EmbeddedObjectInitializationType.EMPTY);
                    emObj.setReplicationCode(new CodeValue("100"));
                } else {
                    emObj.setInitializationType(EmbeddedObjectInitializationType.SPECIFIED_NUMBER);
                }
            }
        }

        // The setter is called only when a Logging child is present, as implemented by
        // SerializationUtils.parseBoolean.
        SerializationUtils.parseBoolean(xmlEmbObj, "Logging",
                emObj::setLogging);

        str = xmlEmbObj.getChildText("CollectionType");
        if (str != null) {
            EmbeddedObjectCollectionType colType = EmbeddedObjectCollectionType.valueOf(str);
            if (colType != null) {
                emObj.setCollectionType(colType);
            }
        }

        List<Element> statisticItemsElements = xmlEmbObj.getChildren("StatisticsItem");
        if (statisticItemsElements != null) {
            for (Element statisticsElem : statisticItemsElements) {
                ((EmbeddedObject) emObj).addStatisticsItem(readStatisticsItem(statisticsElem));
            }
        }

        str = xmlEmbObj.getChildText("PresentationId");
        if (str != null) {
            // Each presentation is removed from the caller's map once claimed. A second object
            // with the same id gets null and an error log. Entries left in the map afterwards are
            // the unclaimed ones.
            OMEmbeddedObjectPresentation omPresentation = objPresentations.remove(Long.valueOf(str));
            if (omPresentation == null) {
                Logger.error("EO Presentaion id specified, but EO presentation not found. id=" + str);
            }
            emObj.setPresentation(omPresentation);
        }

        // An environment code implies membership in the environment. An explicit InEnvironment
        // value read next overrides that, so the two blocks must stay in this order.
        str = xmlEmbObj.getChildText("EnvironmentCode");
        if (str != null) {
            emObj.setEnvironmentCode(str);
            emObj.setInEnvironment(true);
        }

        str = xmlEmbObj.getChildText("InEnvironment");
        if (str != null) {
            emObj.setInEnvironment(Boolean.parseBoolean(str));
        }

        // Each of the code values below is set only when its child is present, so absent children
        // leave the object's existing values unchanged.
        readCodeTag(xmlEmbObj, "InitialSpeedCode", emObj::setInitialSpeedCode);
        ICodeValue codeValue = loadCodeValue(xmlEmbObj.getChild("XCode"));
        if (codeValue != null) {
            emObj.setXCode(codeValue);
        }
        codeValue = loadCodeValue(xmlEmbObj.getChild("YCode"));
        if (codeValue != null) {
            emObj.setYCode(codeValue);
        }
        codeValue = loadCodeValue(xmlEmbObj.getChild("ZCode"));
        if (codeValue != null) {
            emObj.setZCode(codeValue);
        }

        str = xmlEmbObj.getChildText("InitialLocationType");
        if (str != null) {
            emObj.setInitialLocationType(AgentInitialLocationEnum.valueOf(str));
        }
        codeValue = loadCodeValue(xmlEmbObj.getChild("ColumnCode"));
        if (codeValue != null) {
            emObj.setColumnCode(codeValue);
        }
        codeValue = loadCodeValue(xmlEmbObj.getChild("RowCode"));
        if (codeValue != null) {
            emObj.setRowCode(codeValue);
        }
        codeValue = loadCodeValue(xmlEmbObj.getChild("LatitudeCode"));
        if (codeValue != null) {
            emObj.setLatitudeCode(codeValue);
        }
        codeValue = loadCodeValue(xmlEmbObj.getChild("LongitudeCode"));
        if (codeValue != null) {
            emObj.setLongitudeCode(codeValue);
        }
        str = xmlEmbObj.getChildText("NodeCode");
        if (str != null) {
            emObj.setNodeCode(str);
        }

        codeValue = loadCodeValue(xmlEmbObj.getChild("LocationNameCode"));
        if (codeValue != null) {
            emObj.setLocationNameCode(codeValue);
        }

        str = xmlEmbObj.getChildText("RouteProviderCode");
        if (str != null) {
            emObj.setRouteProviderCode(str);
        }

        str = xmlEmbObj.getChildText("AdditionalClassCode");
        if (str != null) {
            emObj.setAdditionalCode(str);
        }
        Element initializationDBQuery = xmlEmbObj.getChild("InitializationDatabaseTableQuery");
        if (initializationDBQuery != null) {
            DatabaseTableQuery dq = new DatabaseTableQuery();
            loadTableQueryFields(initializationDBQuery, dq);
            emObj.setInitializationDatabaseTableQuery(dq);
        }
        str = xmlEmbObj.getChildText("InitializationDatabaseType");
        if (str != null) {
            InitializationDatabaseType initDBType = InitializationDatabaseType.valueOf(str);
            if (initDBType != null) {
                emObj.setInitializationDatabaseType(initDBType);
            }
        }
        // Unlike the other properties, QuantityColumn is always assigned, even when its child is
        // absent.
        emObj.setQuantityColumn(SerializationUtils.processItemReference(xmlEmbObj.getChild("QuantityColumn")));

        Element parameterToDatabaseColumnMapping = xmlEmbObj.getChild("ParameterToDatabaseColumnMapping");
        if (parameterToDatabaseColumnMapping != null) {
            List<Element> items = parameterToDatabaseColumnMapping.getChildren("Item");
            List toSet = new ArrayList<>(items.size());
            // Each Item must have a Key child, or getText on null throws. The trimmed key is first
            // matched against the fake parameter names. A match becomes a reference to that fake
            // parameter, and any other key is read as an ordinary item reference.
            items.forEach(entry -> {
                Element keyXml = entry.getChild("Key");
                String key = keyXml.getText().trim();
                IReference ref;
                if (FakeParameters.FAKE_NAME_2_PARAMETER.containsKey(key)) {
                    ref = OM8.newReference(FakeParameters.FAKE_NAME_2_PARAMETER.get(key));
                } else {
                    ref = SerializationUtils.processItemReference(keyXml);
                }
                toSet.add(Pair.with(ref, SerializationUtils.processItemReference(entry.getChild("Value"))));
            });

            // An empty mapping leaves the object's current mapping unchanged.
            if (!toSet.isEmpty()) {
                emObj.setMappingParameterToDatabaseColumn(toSet);
            }
        }

        // The inspection window cast requires every embedded object loaded here to implement
        // IElementWithInspectionWindow.
        loadDimensionProperties(emObj.getDimensionProperties(), xmlEmbObj);
        loadInspectionWindow((IElementWithInspectionWindow) emObj, xmlEmbObj);
    }

    /**
     * Loads physical dimension properties.
     */
    private void loadDimensionProperties(OMDimensionProperties dimensionProperties, Element xmlEmbObj) {
        // Values stored under these children must load as ICodeUnitValue, or the cast throws
        // ClassCastException. A dimension whose child is absent keeps its current value.
        ICodeUnitValue codeUnitValue = (ICodeUnitValue) loadCodeValue(xmlEmbObj.getChild("PhysicalLength"));
        if (codeUnitValue != null) {
            dimensionProperties.setLength(codeUnitValue);
        }
        codeUnitValue = (ICodeUnitValue) loadCodeValue(xmlEmbObj.getChild("PhysicalWidth"));
        if (codeUnitValue != null) {
            dimensionProperties.setWidth(codeUnitValue);
        }
        codeUnitValue = (ICodeUnitValue) loadCodeValue(xmlEmbObj.getChild("PhysicalHeight"));
        if (codeUnitValue != null) {
            dimensionProperties.setHeight(codeUnitValue);
        }
    }

    /**
     * The substitute list is always replaced, with an empty list when the XML has no
     * GenericParameterSubstitute children.
     */
    private void loadGenericParameterSubstitutes(Element xmlEmbObj, OMEmbeddedObject emObj) {
        List<Element> genericParameterSubstitutes = xmlEmbObj.getChildren(
                "GenericParameterSubstitute");
        List<OMGenericParameterSubstitute> omGenericParameterSubstitutes = new ArrayList<>();
        for (Element geneticSubstituteXml : genericParameterSubstitutes) {
            OMGenericParameterSubstitute omGenericParameterSubstitute = new GenericParameterSubstitute();
            // A substitute without a value child keeps its default value but still gets its
            // reference and is added.
            CodeValue genericParameterSubstituteValue = (CodeValue) loadCodeValue(
                    geneticSubstituteXml.getChild("GenericParameterSubstituteValue"));
            if (genericParameterSubstituteValue != null) {
                omGenericParameterSubstitute.setValue(genericParameterSubstituteValue);
            }
            omGenericParameterSubstitute.setGenericParameterReference(
                    SerializationUtils.processItemReference(
                            geneticSubstituteXml.getChild(
                                    "GenericParameterSubstituteReference"
                            )
                    ));
            omGenericParameterSubstitutes.add(omGenericParameterSubstitute);
        }
        emObj.setGenericParameterSubstitutes(omGenericParameterSubstitutes);
    }

    /**
     * Links are resolved by id among the action chart elements already held by omaoc. This must
     * therefore run only after every action element of the class has been added there. A
     * Properties child is required.
     */
    private void loadActionLinks(Element xml, OMAbstractActionElement elem, OMActiveObjectClass omaoc) {
        Element props = xml.getChild(("Properties"));
        String idStr = props.getAttributeValue("Previous");
        if (idStr != null) {
            try {
                OMAbstractActionElement link = ModelUtilities.findById(omaoc.getActionChartElements(), Long.parseLong(idStr));
                elem.setPrevious(link);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        idStr = props.getAttributeValue("Next");
        if (idStr != null) {
            try {
                OMAbstractActionElement link = ModelUtilities.findById(omaoc.getActionChartElements(), Long.parseLong(idStr));
                elem.setNext(link);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // Decisions read their true and false branches, and loops read their body. Other action
        // elements get only Previous and Next.
        if (elem instanceof OMDecision) {
            idStr = props.getAttributeValue("TrueAction");
            if (idStr != null) {
                try {
                    OMAbstractActionElement link = ModelUtilities.findById(omaoc.getActionChartElements(), Long.parseLong(idStr));
                    ((OMDecision) elem).setTrueAction(link);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            idStr = props.getAttributeValue("FalseAction");
            if (idStr != null) {
                try {
                    OMAbstractActionElement link = ModelUtilities.findById(omaoc.getActionChartElements(), Long.parseLong(idStr));
                    ((OMDecision) elem).setFalseAction(link);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else if (elem instanceof OMAbstractLoop) {
            idStr = props.getAttributeValue("BodyAction");
            if (idStr != null) {
                try {
                    OMAbstractActionElement link = ModelUtilities.findById(omaoc.getActionChartElements(), Long.parseLong(idStr));
                    ((OMAbstractLoop) elem).setBodyAction(link);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Parents, targets and sources are resolved by id among the state chart elements already held
     * by omaoc. This must therefore run only after all of them have been added.
     */
    private void loadStateChartLinks(Element xml, OMAbstractStateChartElement elem, OMActiveObjectClass omaoc) {
        OMAbstractStateChartElement parentState = null;
        String parentStateId = xml.getAttributeValue("ParentStateId");
        if (parentStateId != null) {
            long pid = Long.parseLong(parentStateId);
            // An id of 0 or less means the element has no parent state.
            if (pid > 0) {
                parentState = ModelUtilities.findById(omaoc.getStateChartElements(), pid);
            }
        }

        // A parent is linked only when it is an OMState. The link is made in both directions: the
        // child is added to the parent, and the parent is stored on the child.
        if (parentState != null && parentState instanceof OMState) {
            ((State) parentState).addChildElement(elem);
            elem.setParentState((OMState) parentState);
        }

        // Only connections read Properties, and for them the Properties child is required.
        if (elem instanceof IConnection) {
            Element props = xml.getChild("Properties");
            String idStr = props.getAttributeValue("Target");
            if (idStr != null) {
                try {
                    OMAbstractStateChartElement link = ModelUtilities.findById(omaoc.getStateChartElements(), Long.parseLong(idStr));
                    // The connection is registered on both ends so that each endpoint knows its
                    // incoming and outgoing connections. A target or source that is not
                    // IConnectable is ignored.
                    if (link instanceof IConnectable) {
                        ((IConnection) elem).setTarget((IConnectable) link);
                        ((IConnectable) link).addIncomingConnection((IConnection) elem);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            idStr = props.getAttributeValue("Source");
            if (idStr != null) {
                try {
                    OMAbstractStateChartElement link = ModelUtilities.findById(omaoc.getStateChartElements(), Long.parseLong(idStr));
                    if (link instanceof IConnectable) {
                        ((IConnection) elem).setSource((IConnectable) link);
                        ((IConnectable) link).addOutgoingConnection((IConnection) elem);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
