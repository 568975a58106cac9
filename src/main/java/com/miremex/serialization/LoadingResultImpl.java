/*
 * Keeps a loading result's success flag and two static helpers used by code that switches on
 * ClassTag values. getClassTagSwitchTable builds, on first call, an int array indexed by ClassTag
 * ordinal that holds a fixed case number for each constant, then caches it in a volatile static
 * field for later calls. rethrow lets a caller throw any Throwable, checked or not, from a method
 * that does not declare it. The two helpers share no state, and neither depends on the instance
 * flag.
 */
package com.miremex.serialization;

/**
 * Package-private implementation of ILoadingResult; its one instance field is the success flag,
 * and everything else is static.
 */
class LoadingResultImpl implements ILoadingResult {

  /**
   * Starts as true, so a newly created result begins in the successful state.
   */
  private boolean successful = true;

  /**
   * Volatile so a thread that reads a non-null reference also sees every entry written before the
   * assignment that publishes it. Until the first call it stays null.
   */
  private static volatile int[] classTagSwitchTable;

  // Lazily built map from ClassTag ordinals to the case numbers used when switching on a ClassTag.
  static int[] getClassTagSwitchTable() {
    // Reads the field once into a local, so the null check and the return act on the same
    // reference even if another thread publishes a table in between.
    int[] cached = classTagSwitchTable;
    if (cached != null) {
      return cached;
    }
    // Sized by ClassTag.values().length, so every ordinal is a valid index. Slots never assigned
    // below stay 0, and 0 is not among the case numbers used here, which run from 1 to 116, so a 0
    // matches no case.
    int[] table = new int[ClassTag.values().length];
    // Each assignment has its own try block. If a constant is absent from the ClassTag loaded at
    // run time, only that line throws NoSuchFieldError, its slot stays 0, and the remaining
    // entries still get filled.
    try {
      // Worked example: if AccelerationUnits has ordinal 0, table[0] becomes 16, and a switch on
      // getClassTagSwitchTable()[tag.ordinal()] for that tag goes to case 16.
      table[ClassTag.AccelerationUnits.ordinal()] = 16;
    } catch (NoSuchFieldError e) {}
    try {
      // Case numbers do not follow the alphabetical order of these assignments: ActionChart gets
      // 91 while the next entry, AmountUnits, gets 18. Callers must therefore use the numbers
      // exactly as written here and not derive them from position.
      table[ClassTag.ActionChart.ordinal()] = 91;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.AmountUnits.ordinal()] = 18;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.AngleUnits.ordinal()] = 21;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.AreaUnits.ordinal()] = 17;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.Attractor.ordinal()] = 27;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.AuxVariable.ordinal()] = 108;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.Branch.ordinal()] = 105;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.Break.ordinal()] = 93;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.BulkConveyorBelt.ordinal()] = 61;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.BusStop.ordinal()] = 37;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.Button.ordinal()] = 82;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.CheckBox.ordinal()] = 83;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.Code.ordinal()] = 92;
    } catch (NoSuchFieldError e) {}
    try {
      // CodeUnitValue gets 5 and CodeValue just below gets 4, so closely related tags still get
      // distinct cases; no two constants here share a number.
      table[ClassTag.CodeUnitValue.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.CodeValue.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.CollectionVariable.ordinal()] = 111;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.ComboBox.ordinal()] = 86;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.Conveyor.ordinal()] = 63;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.ConveyorNetwork.ordinal()] = 62;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.ConveyorPointNode.ordinal()] = 71;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.ConveyorSimpleStation.ordinal()] = 65;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.ConveyorSpur.ordinal()] = 66;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.Crane.ordinal()] = 73;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.CustomStation.ordinal()] = 70;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.DatabaseContextTableCodeValue.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.DatabaseContextTableColumnCodeUnitValue.ordinal()] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.DatabaseContextTableColumnCodeValue.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.DatabaseQueryCodeUnitValue.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.DatabaseQueryCodeValue.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.DatabaseQueryDialogData.ordinal()] = 115;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.Decision.ordinal()] = 96;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.DensityMap.ordinal()] = 41;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.DoWhileLoop.ordinal()] = 98;
    } catch (NoSuchFieldError e) {}
    try {
      // Double gets 2, one of the smallest numbers, sitting just above __UNSUPPORTED__ at 1.
      table[ClassTag.Double.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.EditBox.ordinal()] = 84;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.Elevator.ordinal()] = 79;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.EntityCodeValue.ordinal()] = 11;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.EntryPoint.ordinal()] = 102;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.Escalator.ordinal()] = 50;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.EscalatorGroup.ordinal()] = 48;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.FileChooser.ordinal()] = 88;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.FinalState.ordinal()] = 106;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.Flow.ordinal()] = 112;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.FlowRateUnits.ordinal()] = 19;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.FlowStatistics.ordinal()] = 40;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.ForLoop.ordinal()] = 99;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.GISNetwork.ordinal()] = 58;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.GISPoint.ordinal()] = 55;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.GISRegion.ordinal()] = 57;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.GISRoute.ordinal()] = 56;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.HistoryState.ordinal()] = 104;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.InitialStatePointer.ordinal()] = 103;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.LaneConnector.ordinal()] = 36;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.LengthUnits.ordinal()] = 14;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.Level.ordinal()] = 22;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.LevelGate.ordinal()] = 80;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.Lift.ordinal()] = 78;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.ListBox.ordinal()] = 87;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.LocalVariable.ordinal()] = 94;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.MaintenanceProfileWithLink.ordinal()] = 114;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.Network.ordinal()] = 31;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.NetworkPort.ordinal()] = 72;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.OvalWall.ordinal()] = 30;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.OverheadCrane.ordinal()] = 74;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.OverheadCraneBridge.ordinal()] = 77;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.PalletRack.ordinal()] = 113;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.Parameter.ordinal()] = 110;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.ParkingLot.ordinal()] = 38;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.Path.ordinal()] = 23;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.Pathway.ordinal()] = 42;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.Pipe.ordinal()] = 60;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.PlainVariable.ordinal()] = 107;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.PointNode.ordinal()] = 24;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.PolygonNode.ordinal()] = 26;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.PositionOnConveyor.ordinal()] = 64;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.ProgressBar.ordinal()] = 90;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.QueueLine.ordinal()] = 45;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.QueueSerpentine.ordinal()] = 49;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.RackStorage.ordinal()] = 76;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.RadioButtons.ordinal()] = 85;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.RailStopline.ordinal()] = 54;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.RailTrack.ordinal()] = 51;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.RailroadSwitch.ordinal()] = 52;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.Railyard.ordinal()] = 53;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.RateUnits.ordinal()] = 13;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.RectangleNode.ordinal()] = 25;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.RectangleWall.ordinal()] = 29;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.Return.ordinal()] = 95;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.Road.ordinal()] = 33;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.RoadJunction.ordinal()] = 35;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.RoadNetwork.ordinal()] = 32;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.RoadStopline.ordinal()] = 34;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.Robot.ordinal()] = 75;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.RotationSpeedUnits.ordinal()] = 20;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.ServiceLine.ordinal()] = 44;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.ServicePoint.ordinal()] = 43;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.ServiceWithArea.ordinal()] = 46;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.ServiceWithLine.ordinal()] = 47;
    } catch (NoSuchFieldError e) {}
    try {
      // Shadow gets 116, the highest case number in the table.
      table[ClassTag.Shadow.ordinal()] = 116;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.Slider.ordinal()] = 89;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.SpeedUnits.ordinal()] = 15;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.State.ordinal()] = 100;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.StockVariable.ordinal()] = 109;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.StorageTank.ordinal()] = 59;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.TargetLine.ordinal()] = 39;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.TimeUnits.ordinal()] = 12;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.TransferTable.ordinal()] = 69;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.Transition.ordinal()] = 101;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.TurnStation.ordinal()] = 67;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.Turntable.ordinal()] = 68;
    } catch (NoSuchFieldError e) {}
    try {
      // UnitValue gets 3, next after Double's 2.
      table[ClassTag.UnitValue.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.Wall.ordinal()] = 28;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.WhileLoop.ordinal()] = 97;
    } catch (NoSuchFieldError e) {}
    try {
      table[ClassTag.Window3D.ordinal()] = 81;
    } catch (NoSuchFieldError e) {}
    try {
      // __UNSUPPORTED__ gets 1, the lowest case number. This keeps it distinct from the 0 left in
      // slots whose constants were missing.
      table[ClassTag.__UNSUPPORTED__.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    // The field is assigned only after every slot is written, so readers never see a partly filled
    // array. Two threads that both find null may each build a table. Both tables have the same
    // contents, and the last write stays in the field.
    classTagSwitchTable = table;
    // Returns the local array rather than re-reading the field, so this caller gets the table it
    // just built even if another thread has since stored its own copy.
    return table;
  }

  // Throws any throwable without declaring it as checked.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so no cast check happens at run time and the original
    // throwable is thrown unchanged, with its type and stack trace kept. The method never returns
    // normally. Its RuntimeException return type lets a caller write throw rethrow(e), so the
    // compiler treats that statement as ending the path.
    throw (T) thrown;
  }

}
