package tool;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Provides the DevSet entries found by FindDevice as a table model for a JTable.
 *
 */
public class TCPSelecter {

    private static final int WINDOW_WIDTH = 600;
    private static final int WINDOW_HEIGHT = 400;

    private MyTableModel myModel;

    private final String[] columnNames = new String[]{
            MyUtility.getString("column_IP_Key"), MyUtility.getString("column_NodeName_Key"),
            MyUtility.getString("column_Status_Key"), MyUtility.getString("column_PrinterType_Key"), MyUtility.getString("column_NodeType_Key")
    };

    private Vector selectedRow;

    static FindDevice fd;

    /**
     * saves the instance of FindDevice.
     *
     * @param theFd instance of FindDevice
     */
    public TCPSelecter(FindDevice theFd) {
        fd = theFd;
        myModel = new MyTableModel(this, columnNames, 0);
    }

    public MyTableModel getModelTable() {
        return myModel;
    }

    /**
     * fufills myModel with DevSet which was found by FindDevice
     */
    public void addData() {

        // fd is static, so every TCPSelecter shares the FindDevice most recently passed to a
        // constructor. Each call appends rows without clearing, so calling twice duplicates them.
        if (fd != null) {
            for (int i = 0; i < fd.devs.size(); i++) {
                DevSet dv = (DevSet) fd.devs.elementAt(i);
                myModel.addRow(getSetForTable(dv));
            }
        }
    }

    /**
     * fufills String array with DevSet.
     * the purpose is to fill JTable with it.
     *
     * @param dv the target DevSet
     * @return String array
     */
    private String[] getSetForTable(DevSet dv) {
        String[] row = new String[5];

        /* IP */
        String tempString = dv.getValue("1.3.6.1.4.1.1240.2.3.4.5.2.3.0").toString();
        // The IP column shows the physical address only for APIPA or default addresses that also
        // pass isIPAddress and canControl; any other value, including a non-IP string, is shown as
        // read.
        if (isSet(tempString) == 0) {
            // for a pre-set (APIPA or default) address, show the physical address instead.
            row[0] = dv.getValue("1.3.6.1.2.1.2.2.1.6.1").toString();
        } else {
            row[0] = tempString;
        }

        /* Node Name */
        row[1] = dv.getValue("1.3.6.1.4.1.1240.2.3.4.1.1.0").toString();

        /* Status */
        if (!dv.isConnected()) {
            row[2] = MyUtility.getString("connectErr_for_table_Key");
        } else if (MyUtility.isDefaultIP(tempString)) {
            row[2] = "";
        } else if (MyUtility.isAPIPA(tempString)) {
            row[2] = "APIPA";
        } else {
            row[2] = MyUtility.getDencodedString((AsnOctets) dv.getValue("1.3.6.1.4.1.11.2.3.9.1.1.3.0"));
        }

        /* Printer Type */
        tempString = dv.getValue("1.3.6.1.2.1.25.3.2.1.3.1").toString();
        // The printer and node type values arrive as the text "AsnNull" when the device gave no
        // value; these show as an empty cell.
        if (tempString.equals("AsnNull")) {
            row[3] = "";
        } else {
            row[3] = tempString;
        }

        /* Node Type */
        tempString = dv.getValue("1.3.6.1.2.1.1.1.0").toString();
        if (tempString.equals("AsnNull")) {
            row[4] = "";
        } else {
            // Disregard everything after the first ","
            String[] sub = tempString.split(",");
            // Remove maker's name if included at the begging of Node Type.
            String[] subsub = sub[0].split(" ");
            // Only the part before the first comma is kept; when its first space-separated word is
            // "Brother", the second word is shown instead. A single-word part equal to "Brother"
            // has no second word, so this would throw.
            if (subsub[0].equals("Brother")) {
                row[4] = subsub[1];
            } else {
                row[4] = sub[0];
            }
        }

        return row;
    }

    /**
     * returnes the status of supplied ip address.
     *
     * @param address ip address
     * @return 0 if it's apipa or default address, 1 if non-apipa address, 2 if MANAGEMENT OFF
     */
    private int isSet(String address) {
        int ret = 2;

        if (MyUtility.isIPAddress(address) && MyUtility.canControl(address)) {
            if (MyUtility.isAPIPA(address) || MyUtility.isDefaultIP(address)) {
                // return 0 to mention it's a pre-set address.
                ret = 0;
            } else {
                ret = 1;
            }
        }
        return ret;
    }

    private DevSet convertToDevSet(Vector values) {
        DevSet target = null;

        for (int i = 0; i < fd.devs.size(); i++) {
            DevSet temp = (DevSet) fd.devs.elementAt(i);
            String[] tempSet = getSetForTable(temp);
            // Rows are matched on column 0 alone, using the same text the table shows, so two
            // devices showing the same address resolve to the first one in fd.devs.
            if (tempSet[0].equals((String) values.elementAt(0))) {
                target = temp;
                break;
            }
        }
        return target;
    }

    static class MyTableModel extends DefaultTableModel {

        final TCPSelecter selecter;

        public MyTableModel(TCPSelecter selecter) {
            super();
            this.selecter = selecter;
        }

        public MyTableModel(TCPSelecter selecter, Object columnNames[], int rowCount) {
            super(columnNames, rowCount);
            this.selecter = selecter;
        }

        public Class getColumnClass(int c) {
            // Column class is taken from row 0, so an empty model would fail here when the table
            // asks for column classes.
            return getValueAt(0, c).getClass();
        }

        public boolean isCellEditable(int row, int col) {
            // Every cell is read-only, whatever its row or column.
            return false;
        }
    }
}
