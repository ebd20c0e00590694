package jp.co.obvovan.solutions;

/**
 * Holds the details of one printer, passed in through the constructor; only the port name can be
 * changed afterwards.
 */
public class MfcInfo {
	
	private String printerName;
	
	private String driverName;
	
	private String portName;
	
	/**
	 * Stored and returned unchanged; nothing here checks its range.
	 */
	private int dllNo;
	
	private String ipAddress;
	
	private boolean defaultPrinter;
	
	private boolean onlinePrinter;
	
	/**
	 * コンストラクタ
	 * @param printer_name プリンター名
	 * @param driver_name ドライバー名
	 * @param port_name ポート名
	 * @param ip_address IPアドレス
	 * @param is_default_printer デフォルトプリンターの場合はtrue
	 * @param is_online_printer オフラインモードの場合はtrue
	 */
	public MfcInfo(String printer_name, String driver_name, String port_name, int dll_no, String ip_address, boolean is_default_printer, boolean is_online_printer){
		printerName = printer_name;
		driverName = driver_name;
		portName = port_name;
		dllNo = dll_no;
		ipAddress = ip_address;
		defaultPrinter = is_default_printer;
		onlinePrinter = is_online_printer;
	}

	/**
	 * @return プリンタ名
	 */
	public String getPrinterName() {
	        return printerName;
	}

	/**
	 * @return ドライバー名
	 */
	public String getDriverName() {
	        return driverName;
	}

	/**
	 * @return ポート名
	 */
	public String getPortName() {
	        return portName;
	}

	/**
	 * The port name is the only field that can be changed after construction.
	 */
	public void setPortName(String _portName) {
	    	portName = _portName;
	}
	
	/**
	 * @return dllNo 
	 */
	public int getDllNo() {
		return dllNo;
	}
	
	/**
	 * @return IPアドレス
	 */
	public String getIpAddress() {
		return ipAddress;
	}


	/**
	 * @return デフォルトプリンターの場合はtrue。
	 */
	public boolean isDefaultPrinter() {
		return defaultPrinter;
	}
	
	/**
	 * @return オフラインモードの場合はtrue。
	 */
	public boolean isOnlinePrinter() {
		return onlinePrinter;
	}
}
