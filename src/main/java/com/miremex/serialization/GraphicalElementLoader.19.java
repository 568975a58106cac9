/*
 * Builds and caches an int array that maps each ClassTag constant's ordinal to a fixed case
 * number. The first call fills a fresh array with one guarded assignment per listed tag and then
 * publishes it through a volatile static field. Later calls return that same array. A tag that
 * does not exist in the ClassTag loaded at run time is skipped, and any ordinal that gets no
 * assignment keeps the array default of 0.
 */
package com.miremex.serialization;

class GraphicalElementLoader implements ILoadingResult {
    private boolean enabled = true;

    /**
     * Holds the finished tag-to-case array and stays null until the first call of
     * getClassTagSwitchMap completes. Because the field is volatile, a thread that reads a
     * non-null reference also sees every entry written into the array before it was stored.
     */
    private static volatile int[] tagOrdinals;

    /**
     * Lazily builds the table that maps each {@link ClassTag} ordinal to its switch case index.
     * Tags missing from the running {@link ClassTag} version are skipped.
     */
    static int[] getClassTagSwitchMap() {
        // The volatile field is read once into a local, so the null check and the return use the
        // same reference even if another thread stores a table in between.
        int[] cached = tagOrdinals;
        if (cached != null) {
            return cached;
        }
        // The array is sized from the run-time enum, so every ordinal is a valid index. Any slot
        // that is never assigned stays 0, and no listed tag is given 0, so 0 marks a tag with no
        // case here. For example, a constant present in ClassTag but not listed below reads back
        // as 0.
        int[] table = new int[ClassTag.values().length];
        // Each assignment has its own try. A NoSuchFieldError, thrown when the named constant is
        // not in the loaded ClassTag, then leaves only that slot at 0 while the remaining tags are
        // still filled in. A single try around all of them would stop at the first missing name.
        try {
            // The unit tags take the consecutive numbers 13 through 22, running from TimeUnits at
            // 13 to AngleUnits at 22. AccelerationUnits falls at 17, between SpeedUnits at 16 and
            // AreaUnits at 18.
            table[ClassTag.AccelerationUnits.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {}
        try {
            // The case numbers do not follow the alphabetical order of the listing. ActionChart at
            // 94 opens the run 94 to 102, which also holds Code, Break, LocalVariable, Return,
            // Decision, WhileLoop, DoWhileLoop and ForLoop.
            table[ClassTag.ActionChart.ordinal()] = 94;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.AmountUnits.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.AngleUnits.ordinal()] = 22;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.AreaUnits.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.Attractor.ordinal()] = 28;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.AuxVariable.ordinal()] = 111;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.Branch.ordinal()] = 108;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.Break.ordinal()] = 96;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.BulkConveyorBelt.ordinal()] = 62;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.BusStop.ordinal()] = 38;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Button at 85 starts the run 85 through 93, shared with CheckBox, EditBox,
            // RadioButtons, ComboBox, ListBox, FileChooser, Slider and ProgressBar in that numeric
            // order.
            table[ClassTag.Button.ordinal()] = 85;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.CheckBox.ordinal()] = 86;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.Code.ordinal()] = 95;
        } catch (NoSuchFieldError ignored) {}
        try {
            // The value tags take 2 through 12: Double 2, Long 3, UnitValue 4, CodeValue 5,
            // CodeUnitValue 6, the database query and context table values 7 to 11, and
            // EntityCodeValue 12.
            table[ClassTag.CodeUnitValue.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.CodeValue.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.CollectionVariable.ordinal()] = 114;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.ComboBox.ordinal()] = 89;
        } catch (NoSuchFieldError ignored) {}
        try {
            // The conveyor tags occupy 62 to 73, from BulkConveyorBelt at 62 to NetworkPort at 73.
            // The crane, lift and elevator tags follow from Crane at 74 up to Window3D at 84.
            table[ClassTag.Conveyor.ordinal()] = 64;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.ConveyorNetwork.ordinal()] = 63;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.ConveyorPointNode.ordinal()] = 72;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.ConveyorSimpleStation.ordinal()] = 66;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.ConveyorSpur.ordinal()] = 67;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.Crane.ordinal()] = 74;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.CustomStation.ordinal()] = 71;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.DatabaseContextTableCodeValue.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.DatabaseContextTableColumnCodeUnitValue.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.DatabaseContextTableColumnCodeValue.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.DatabaseQueryCodeUnitValue.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.DatabaseQueryCodeValue.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.DatabaseQueryDialogData.ordinal()] = 118;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.Decision.ordinal()] = 99;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.DensityMap.ordinal()] = 42;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.DoWhileLoop.ordinal()] = 101;
        } catch (NoSuchFieldError ignored) {}
        try {
            // As a traced example, if Double has ordinal k in the loaded enum, this stores 2 at
            // table[k], so a later lookup of table[ClassTag.Double.ordinal()] yields 2.
            table[ClassTag.Double.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.EditBox.ordinal()] = 87;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.Elevator.ordinal()] = 82;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.EntityCodeValue.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.EntryPoint.ordinal()] = 105;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.Escalator.ordinal()] = 51;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.EscalatorGroup.ordinal()] = 49;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.FileChooser.ordinal()] = 91;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.FinalState.ordinal()] = 109;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.Flow.ordinal()] = 115;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.FlowRateUnits.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.FlowStatistics.ordinal()] = 41;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.ForLoop.ordinal()] = 102;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.GISNetwork.ordinal()] = 59;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.GISPoint.ordinal()] = 56;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.GISRegion.ordinal()] = 58;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.GISRoute.ordinal()] = 57;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.HistoryState.ordinal()] = 107;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.InitialStatePointer.ordinal()] = 106;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.LaneConnector.ordinal()] = 37;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.LengthUnits.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.Level.ordinal()] = 23;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.LevelGate.ordinal()] = 83;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.Lift.ordinal()] = 81;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.ListBox.ordinal()] = 90;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.LocalVariable.ordinal()] = 97;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.Long.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.MaintenanceProfileWithLink.ordinal()] = 117;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.Network.ordinal()] = 32;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.NetworkPort.ordinal()] = 73;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.OvalWall.ordinal()] = 31;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.OverheadCrane.ordinal()] = 75;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.OverheadCraneBridge.ordinal()] = 78;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.PalletRack.ordinal()] = 116;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.Parameter.ordinal()] = 113;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.ParkingLot.ordinal()] = 39;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Level at 23 and Path at 24 begin the run up to Network at 32, which also holds the
            // node, Attractor and wall tags.
            table[ClassTag.Path.ordinal()] = 24;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.Pathway.ordinal()] = 43;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.Pipe.ordinal()] = 61;
        } catch (NoSuchFieldError ignored) {}
        try {
            // PlainVariable at 110 starts the run through Flow at 115, which also covers
            // AuxVariable, StockVariable, Parameter and CollectionVariable.
            table[ClassTag.PlainVariable.ordinal()] = 110;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.PointNode.ordinal()] = 25;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.PolygonNode.ordinal()] = 27;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.PositionOnConveyor.ordinal()] = 65;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.ProgressBar.ordinal()] = 93;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.QueueLine.ordinal()] = 46;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.QueueSerpentine.ordinal()] = 50;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.RackStorage.ordinal()] = 77;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.RadioButtons.ordinal()] = 88;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.RailStopline.ordinal()] = 55;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.RailTrack.ordinal()] = 52;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.RailroadSwitch.ordinal()] = 53;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.Railyard.ordinal()] = 54;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.RateUnits.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.RectangleNode.ordinal()] = 26;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.RectangleWall.ordinal()] = 30;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.Return.ordinal()] = 98;
        } catch (NoSuchFieldError ignored) {}
        try {
            // The road tags fill 33 to 40, from RoadNetwork at 33 through TargetLine at 40;
            // BusStop and ParkingLot sit at 38 and 39.
            table[ClassTag.Road.ordinal()] = 34;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.RoadJunction.ordinal()] = 36;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.RoadNetwork.ordinal()] = 33;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.RoadStopline.ordinal()] = 35;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.Robot.ordinal()] = 76;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.RotationSpeedUnits.ordinal()] = 21;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.ServiceLine.ordinal()] = 45;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.ServicePoint.ordinal()] = 44;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.ServiceWithArea.ordinal()] = 47;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.ServiceWithLine.ordinal()] = 48;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Shadow receives 119, the largest number written anywhere in the table. It follows
            // PalletRack at 116, MaintenanceProfileWithLink at 117 and DatabaseQueryDialogData at
            // 118.
            table[ClassTag.Shadow.ordinal()] = 119;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.Slider.ordinal()] = 92;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.SpeedUnits.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.StackerCrane.ordinal()] = 80;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.StackerCraneSystem.ordinal()] = 79;
        } catch (NoSuchFieldError ignored) {}
        try {
            // State at 103 begins the run through FinalState at 109, which takes in Transition,
            // EntryPoint, InitialStatePointer, HistoryState and Branch.
            table[ClassTag.State.ordinal()] = 103;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.StockVariable.ordinal()] = 112;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.StorageTank.ordinal()] = 60;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.TargetLine.ordinal()] = 40;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.TimeUnits.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.TransferTable.ordinal()] = 70;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.Transition.ordinal()] = 104;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.TurnStation.ordinal()] = 68;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.Turntable.ordinal()] = 69;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.UnitValue.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.Wall.ordinal()] = 29;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.WhileLoop.ordinal()] = 100;
        } catch (NoSuchFieldError ignored) {}
        try {
            table[ClassTag.Window3D.ordinal()] = 84;
        } catch (NoSuchFieldError ignored) {}
        try {
            // __UNSUPPORTED__ gets 1, the lowest number written, so every value in the finished
            // table lies between 0 for an unassigned tag and 119.
            table[ClassTag.__UNSUPPORTED__.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        // The table is stored only after every slot has been written, so no reader of the field
        // can obtain a half-filled table. Two threads that both saw null may each build and store
        // a table, but both tables hold the same values, so either result gives the same lookups.
        tagOrdinals = table;
        // The method returns the local rather than re-reading the field, so this call returns the
        // table it built even if another thread has meanwhile stored its own copy. The caller
        // receives the cached array itself, so writing into it would change the result seen by
        // every later call.
        return table;
    }
}
