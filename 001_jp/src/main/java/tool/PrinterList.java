/*
 * Builds a list of ModelInfo records from network discovery. MakePrList runs FindDevice, loads the
 * results into a TCPSelecter table and turns each row into a ModelInfo. checkIP later maps a port
 * name back to its stored address.
 */
package tool;

import java.util.ArrayList;

import jp.co.obvovan.solutions.ModelInfo;

public class PrinterList {

	/** ModelInfo のリスト */
	private ArrayList modelInfoList = null;

// プリンタをリストに格納
	public void MakePrList() {

		try {
			FindDevice fd = new FindDevice();
			fd.discoverPrinter();

			TCPSelecter tcpSel = new TCPSelecter(fd);
			tcpSel.addData();
			TCPSelecter.MyTableModel mTable = tcpSel.getModelTable();

			for (int i = 0; i < mTable.getRowCount(); i++) {
				String printerName = (String) mTable.getValueAt(i, 3);
				String driverName = (String) mTable.getValueAt(i, 3);
				String portName = (String) mTable.getValueAt(i, 1);
				int dllNo = 0;
				String ipAddress = (String) mTable.getValueAt(i, 0);
				boolean isDefault = false;
				boolean isOnline = true;
				
				this.setmodelInfo(printerName, driverName, portName, 
							dllNo, ipAddress, isDefault, isOnline);
			}
		} catch (Exception e) {
			e.getMessage();
		}
	}

	/**
	 * Stays null until MakePrList has added at least one row.
	 */
	public ArrayList getmodelInfoList() {
		return modelInfoList;
	}
	
	/**
	 * Returns the address of the first entry whose port name equals port. Returns IP unchanged
	 * when none matches or no list has been built.
	 */
	public String checkIP(String port, String IP)
	{
		if (modelInfoList != null) {
			for (int i = 0; i < modelInfoList.size(); i++) {
				ModelInfo info = (ModelInfo) modelInfoList.get(i);
				if(port.equals(info.getPortName()))
					return info.getIpAddress();
			}
		}
		return IP;
	}

	// モデルインフォにプリンタの情報を記憶
	private void setmodelInfo(
			String printerName, 
			String driverName, 
			String portName, 
			int dllNo, 
			String ipAddress, 
			boolean isDefault,
			boolean isOnline) {
		if (modelInfoList == null) {
			modelInfoList = new ArrayList();
		}
		modelInfoList.add(new ModelInfo(
					printerName,
					driverName,
					portName,
					dllNo,
					ipAddress,
					isDefault,
					isOnline)
		);
	}

}
