/*
 * Each constant pairs a tag name with the class it stands for, and this field never changes after
 * the constant is built. parse turns a string into a constant through the enum's built-in name
 * lookup, and getMatchingClass hands back the stored class. No other state is shared, and no call
 * order is needed, since every lookup reads only the constant declarations. Callers parse a tag
 * first and then ask the result for its class, checking for the fallback before using it.
 * Declaration order fixes each constant's ordinal and its position in values().
 */
package com.miremex.serialization;

import com.miremex.objectmodel.elements.OMMaintenanceProfileWithLink;
import com.miremex.objectmodel.elements.database.DatabaseQueryDialogData;

/**
 * Maps tag names to classes. The constant name is the exact string parse accepts, so renaming a
 * constant changes which input is recognized.
 */
public enum ClassTag {
    /**
     * This is the fallback for any string that names no constant. Its class is null.
     */
    __UNSUPPORTED__(null),

    /**
     * These are the JDK types here; every other tag maps to an object-model class.
     */
    Double(java.lang.Double.class),
    /**
     * Like Double, this constant maps to the boxed JDK type, so a "Long" tag yields java.lang.Long
     * rather than an object-model class.
     */
    Long(java.lang.Long.class),

    /**
     * In these three, the class's simple name equals the tag. Elsewhere many classes add an OM
     * prefix, so a class cannot be found from the tag by a fixed naming rule; each constant must
     * name its class.
     */
    UnitValue(com.miremex.objectmodel.elements.UnitValue.class),
    CodeValue(com.miremex.objectmodel.elements.CodeValue.class),
    CodeUnitValue(com.miremex.objectmodel.elements.CodeUnitValue.class),

    // database queries
    DatabaseQueryCodeValue(com.miremex.objectmodel.elements.database.OMDatabaseQueryCodeValue.class),
    /**
     * Unlike DatabaseQueryCodeValue above, this class has no OM prefix, so each new database
     * constant has to name its class exactly as declared.
     */
    DatabaseQueryCodeUnitValue(com.miremex.objectmodel.elements.database.DatabaseQueryCodeUnitValue.class),

    // context table
    DatabaseContextTableCodeValue(com.miremex.objectmodel.elements.database.OMDatabaseContextTableCodeValue.class),
    /**
     * The two CodeValue tags map to OM-prefixed classes, but the CodeUnitValue tag below maps to a
     * class without the prefix.
     */
    DatabaseContextTableColumnCodeValue(com.miremex.objectmodel.elements.database.OMDatabaseContextTableColumnCodeValue.class),
    DatabaseContextTableColumnCodeUnitValue(com.miremex.objectmodel.elements.database.DatabaseContextTableColumnCodeUnitValue.class),

    // entity
    EntityCodeValue(com.miremex.objectmodel.elements.OMEntityCodeValue.class),

    /**
     * Each unit tag maps to the class of the same simple name in the units package, so these ten
     * tags follow one naming rule.
     */
    TimeUnits(com.miremex.objectmodel.elements.units.TimeUnits.class),
    RateUnits(com.miremex.objectmodel.elements.units.RateUnits.class),
    LengthUnits(com.miremex.objectmodel.elements.units.LengthUnits.class),
    SpeedUnits(com.miremex.objectmodel.elements.units.SpeedUnits.class),
    AccelerationUnits(com.miremex.objectmodel.elements.units.AccelerationUnits.class),
    AreaUnits(com.miremex.objectmodel.elements.units.AreaUnits.class),
    AmountUnits(com.miremex.objectmodel.elements.units.AmountUnits.class),
    FlowRateUnits(com.miremex.objectmodel.elements.units.FlowRateUnits.class),
    RotationSpeedUnits(com.miremex.objectmodel.elements.units.RotationSpeedUnits.class),
    AngleUnits(com.miremex.objectmodel.elements.units.AngleUnits.class),

    // markup
    Level(com.miremex.objectmodel.elements.graphical.markup.OMLevel.class),
    /**
     * This is the markup path class, not java.nio.file.Path.
     */
    Path(com.miremex.objectmodel.elements.graphical.markup.OMPath.class),
    PointNode(com.miremex.objectmodel.elements.graphical.markup.OMPointNode.class),
    RectangleNode(com.miremex.objectmodel.elements.graphical.markup.OMRectangleNode.class),
    PolygonNode(com.miremex.objectmodel.elements.graphical.markup.OMPolygonNode.class),
    Attractor(com.miremex.objectmodel.elements.graphical.markup.OMAttractor.class),
    Wall(com.miremex.objectmodel.elements.graphical.markup.OMWall.class),
    RectangleWall(com.miremex.objectmodel.elements.graphical.markup.OMRectangleWall.class),
    OvalWall(com.miremex.objectmodel.elements.graphical.markup.OMOvalWall.class),
    Network(com.miremex.objectmodel.elements.graphical.markup.OMNetwork.class),
    /**
     * The road tags map to classes in the road subpackage, from RoadNetwork down to ParkingLot.
     */
    RoadNetwork(com.miremex.objectmodel.elements.graphical.markup.road.OMRoadNetwork.class),
    Road(com.miremex.objectmodel.elements.graphical.markup.road.OMRoad.class),
    RoadStopline(com.miremex.objectmodel.elements.graphical.markup.road.OMRoadStopline.class),
    RoadJunction(com.miremex.objectmodel.elements.graphical.markup.road.OMRoadJunction.class),
    LaneConnector(com.miremex.objectmodel.elements.graphical.markup.road.OMLaneConnector.class),
    BusStop(com.miremex.objectmodel.elements.graphical.markup.road.OMBusStop.class),
    ParkingLot(com.miremex.objectmodel.elements.graphical.markup.road.OMParkingLot.class),
    /**
     * TargetLine sits in the main markup package, while the pedestrian tags that follow map to the
     * pedestrian subpackage, except for Pathway.
     */
    TargetLine(com.miremex.objectmodel.elements.graphical.markup.OMTargetLine.class),
    FlowStatistics(com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMFlowStatistics.class),
    DensityMap(com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMDensityMap.class),
    Pathway(com.miremex.objectmodel.elements.graphical.markup.OMPathway.class),
    ServicePoint(com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMServicePoint.class),
    ServiceLine(com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMServiceLine.class),
    QueueLine(com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMQueueLine.class),
    ServiceWithArea(com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMServiceWithArea.class),
    ServiceWithLine(com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMServiceWithLine.class),
    EscalatorGroup(com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMEscalatorGroup.class),
    QueueSerpentine(com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMQueueSerpentine.class),
    Escalator(com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMEscalator.class),
    /**
     * The rail tags map to the railroad subpackage.
     */
    RailTrack(com.miremex.objectmodel.elements.graphical.markup.railroad.OMRailTrack.class),
    RailroadSwitch(com.miremex.objectmodel.elements.graphical.markup.railroad.OMRailroadSwitch.class),
    Railyard(com.miremex.objectmodel.elements.graphical.markup.railroad.OMRailyard.class),
    RailStopline(com.miremex.objectmodel.elements.graphical.markup.railroad.OMRailStopline.class),
    /**
     * Three GIS tags map to the gis subpackage, but GISNetwork maps to a class in the main markup
     * package.
     */
    GISPoint(com.miremex.objectmodel.elements.graphical.markup.gis.OMGISPoint.class),
    GISRoute(com.miremex.objectmodel.elements.graphical.markup.gis.OMGISRoute.class),
    GISRegion(com.miremex.objectmodel.elements.graphical.markup.gis.OMGISRegion.class),
    GISNetwork(com.miremex.objectmodel.elements.graphical.markup.OMGISNetwork.class),
    /**
     * The fluid tags, including the conveyor belt, map to the fluid subpackage, while the conveyor
     * tags after them map to the material subpackage.
     */
    StorageTank(com.miremex.objectmodel.elements.graphical.markup.fluid.OMStorageTank.class),
    Pipe(com.miremex.objectmodel.elements.graphical.markup.fluid.OMPipe.class),
    BulkConveyorBelt(com.miremex.objectmodel.elements.graphical.markup.fluid.OMBulkConveyorBelt.class),
    ConveyorNetwork(com.miremex.objectmodel.elements.graphical.markup.material.OMConveyorNetwork.class),
    Conveyor(com.miremex.objectmodel.elements.graphical.markup.material.OMConveyor.class),
    PositionOnConveyor(com.miremex.objectmodel.elements.graphical.markup.material.OMPositionOnConveyor.class),
    ConveyorSimpleStation(com.miremex.objectmodel.elements.graphical.markup.material.OMConveyorSimpleStation.class),
    ConveyorSpur(com.miremex.objectmodel.elements.graphical.markup.material.OMConveyorSpur.class),
    TurnStation(com.miremex.objectmodel.elements.graphical.markup.material.OMTurnStation.class),
    Turntable(com.miremex.objectmodel.elements.graphical.markup.material.OMTurntable.class),
    TransferTable(com.miremex.objectmodel.elements.graphical.markup.material.OMTransferTable.class),
    CustomStation(com.miremex.objectmodel.elements.graphical.markup.material.OMCustomStation.class),
    ConveyorPointNode(com.miremex.objectmodel.elements.graphical.markup.material.OMConveyorPointNode.class),
    /**
     * NetworkPort lies among material tags but maps to a class in the main markup package.
     */
    NetworkPort(com.miremex.objectmodel.elements.graphical.markup.OMNetworkPort.class),
    Crane(com.miremex.objectmodel.elements.graphical.markup.material.OMCrane.class),
    OverheadCrane(com.miremex.objectmodel.elements.graphical.markup.material.OMOverheadCrane.class),
    Robot(com.miremex.objectmodel.elements.graphical.markup.material.OMRobot.class),
    RackStorage(com.miremex.objectmodel.elements.graphical.markup.material.OMRackStorage.class),
    OverheadCraneBridge(com.miremex.objectmodel.elements.graphical.markup.material.OMOverheadCraneBridge.class),
    StackerCraneSystem(com.miremex.objectmodel.elements.graphical.markup.material.OMStackerCraneSystem.class),
    StackerCrane(com.miremex.objectmodel.elements.graphical.markup.material.OMStackerCrane.class),
    Lift(com.miremex.objectmodel.elements.graphical.markup.material.OMLift.class),
    /**
     * A group does not imply a package: Elevator is a pedestrian class, while Lift is a material
     * one.
     */
    Elevator(com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMElevator.class),
    /**
     * LevelGate maps to the main markup package, like Level at the start of this group.
     */
    LevelGate(com.miremex.objectmodel.elements.graphical.markup.OMLevelGate.class),

    // controls
    Window3D(com.miremex.objectmodel.elements.graphical.controls.OMWindow3D.class),
    /**
     * Each control tag maps to the OM-prefixed class of the same name in the controls package.
     */
    Button(com.miremex.objectmodel.elements.graphical.controls.OMButton.class),
    CheckBox(com.miremex.objectmodel.elements.graphical.controls.OMCheckBox.class),
    EditBox(com.miremex.objectmodel.elements.graphical.controls.OMEditBox.class),
    RadioButtons(com.miremex.objectmodel.elements.graphical.controls.OMRadioButtons.class),
    ComboBox(com.miremex.objectmodel.elements.graphical.controls.OMComboBox.class),
    ListBox(com.miremex.objectmodel.elements.graphical.controls.OMListBox.class),
    FileChooser(com.miremex.objectmodel.elements.graphical.controls.OMFileChooser.class),
    Slider(com.miremex.objectmodel.elements.graphical.controls.OMSlider.class),
    ProgressBar(com.miremex.objectmodel.elements.graphical.controls.OMProgressBar.class),

    // action charts
    ActionChart(com.miremex.objectmodel.elements.graphical.action.OMActionChart.class),
    /**
     * Each action chart tag maps to the OM-prefixed class in the action package.
     */
    Code(com.miremex.objectmodel.elements.graphical.action.OMCode.class),
    Break(com.miremex.objectmodel.elements.graphical.action.OMBreak.class),
    LocalVariable(com.miremex.objectmodel.elements.graphical.action.OMLocalVariable.class),
    Return(com.miremex.objectmodel.elements.graphical.action.OMReturn.class),
    Decision(com.miremex.objectmodel.elements.graphical.action.OMDecision.class),
    WhileLoop(com.miremex.objectmodel.elements.graphical.action.OMWhileLoop.class),
    DoWhileLoop(com.miremex.objectmodel.elements.graphical.action.OMDoWhileLoop.class),
    ForLoop(com.miremex.objectmodel.elements.graphical.action.OMForLoop.class),

    // statecharts
    State(com.miremex.objectmodel.elements.graphical.statechart.OMState.class),
    /**
     * Each statechart tag maps to the OM-prefixed class in the statechart package.
     */
    Transition(com.miremex.objectmodel.elements.graphical.statechart.OMTransition.class),
    EntryPoint(com.miremex.objectmodel.elements.graphical.statechart.OMEntryPoint.class),
    InitialStatePointer(com.miremex.objectmodel.elements.graphical.statechart.OMInitialStatePointer.class),
    HistoryState(com.miremex.objectmodel.elements.graphical.statechart.OMHistoryState.class),
    Branch(com.miremex.objectmodel.elements.graphical.statechart.OMBranch.class),
    FinalState(com.miremex.objectmodel.elements.graphical.statechart.OMFinalState.class),

    // variables
    PlainVariable(com.miremex.objectmodel.elements.graphical.variables.OMPlainVariable.class),
    /**
     * Each variable tag maps to the OM-prefixed class in the variables package.
     */
    AuxVariable(com.miremex.objectmodel.elements.graphical.variables.OMAuxVariable.class),
    StockVariable(com.miremex.objectmodel.elements.graphical.variables.OMStockVariable.class),
    Parameter(com.miremex.objectmodel.elements.graphical.variables.OMParameter.class),
    CollectionVariable(com.miremex.objectmodel.elements.graphical.variables.OMCollectionVariable.class),

    // misc
    Flow(com.miremex.objectmodel.elements.graphical.connections.OMFlow.class),
    /**
     * The tag name and the class name differ here: "PalletRack" yields OMStorage.
     */
    PalletRack(com.miremex.objectmodel.elements.graphical.markup.OMStorage.class),


    /**
     * This class literal uses the imported name rather than a fully qualified one.
     */
    MaintenanceProfileWithLink(OMMaintenanceProfileWithLink.class),
    /**
     * The constant and its class share a simple name; the class literal resolves to the imported
     * class, so here the tag and class names match with no prefix.
     */
    DatabaseQueryDialogData(DatabaseQueryDialogData.class),


    /**
     * Shadow comes from the variables package, though it is listed apart from the variable tags
     * above.
     */
    Shadow(com.miremex.objectmodel.elements.graphical.variables.OMShadow.class),

    /**
     * New constants go above this semicolon; fields and methods follow it.
     */
    ;

    /**
     * Returns null for __UNSUPPORTED__, so callers must check the tag before using the class.
     */
    public Class<?> getMatchingClass() {
        return matchingClass;
    }

    /**
     * Matches the constant name exactly and is case-sensitive. Null, empty or unknown input
     * returns __UNSUPPORTED__ instead of throwing. For example, "Road" gives Road, while "road"
     * gives __UNSUPPORTED__.
     */
    public static ClassTag parse(String s) {
        // valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
        // null, and the catch turns both into the fallback. Parsing the literal string
        // "__UNSUPPORTED__" also yields the fallback, through valueOf itself.
        try {
            return ClassTag.valueOf(s);
        } catch (Exception e) {
            return __UNSUPPORTED__;
        }
    }

    /**
     * Set once per constant by the constructor and never reassigned, so each tag keeps one class
     * for the life of the program.
     */
    private final Class<?> matchingClass;

    /**
     * Only __UNSUPPORTED__ passes null.
     */
    private ClassTag(Class<?> matchingClass) {
        this.matchingClass = matchingClass;
    }

}
