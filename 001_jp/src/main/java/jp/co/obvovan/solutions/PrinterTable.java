/*
 * Shows one row per ModelInfo inside a scroll pane: a selector (a radio button or a check box,
 * chosen by the config flag) labelled with the printer name, then driver, port and a status that
 * is set to the "completed" resource when "name:ip" appears in completemodel. initialize fills
 * printerData with ready-made Swing components, getPrinterModel copies them into a
 * PrinterTableModel, and every renderer returns the stored component itself, so the table paints
 * the live widgets. Mouse clicks on the selector column change those widgets' selected state, and
 * getSelectedmodelInfo reads it back, mapping row i to modelList entry i.
 */
package jp.co.obvovan.solutions;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * プリンタースキャナーテーブルの表示をカスタマイズしたクラスです。
 * 
 * PrinterTable
 */
public class PrinterTable extends JScrollPane {

	/**
	 * Set by initialize; PrinterTableModel reads it for its row count and array size.
	 */
	private int		rowCount	= 0;
	/**
	 * Fixed at four columns, matching the four column names built in the constructor.
	 */
	private int		columnCount	= 4;

	// プリンタースキャナーテーブル
	private JTable printerTable = null;
	
	/**
	 * Parallel to the table rows: entry i is the ModelInfo shown in row i.
	 */
	ArrayList modelList = null;
	
	// プリンタースキャナーテーブルのデータ格納用
	private Object [][] printerData = null;
	
	private int selectedRow;

	// 初期設定
	public PrinterTable(ArrayList modelInfoList,Vector completemodel,UpdaterConfig config) {
		// Must run first: it sets rowCount and printerData, which the table and getPrinterModel
		// use.
		initialize(modelInfoList,completemodel,config);

		String[] columnNames = {config.getResCModel(),config.getResCDriv(),config.getResCIp(),config.getResCStatus()};
		setPrinterTable(new JTable(printerData,columnNames));
		// The JTable's initial model is replaced here by a PrinterTableModel holding the same
		// components.
		PrinterTableModel printerModel = getPrinterModel();
		printerModel.setColumnName(columnNames);
		getPrinterTable().setModel(printerModel);
		// Only the selector column gets a radio or check renderer; the other three columns use the
		// label renderer.
		TableColumn column = getPrinterTable().getColumnModel().getColumn(Constant.PRINTER_LIST_PRINTER_COLUMN_NO);

		// 各列にCellRendererを設定
		if(!config.getSysUseCheckBox())
		{
			column.setCellRenderer(new RadioBoxCellRenderer());
		}
		else
		{
			column.setCellRenderer(new CheckBoxCellRenderer());
		}
		getPrinterTable().getColumnModel().getColumn(Constant.PRINTER_LIST_DRIVER_COLUMN_NO).setCellRenderer(new LabelCellRenderer(this));
		getPrinterTable().getColumnModel().getColumn(Constant.PRINTER_LIST_PORT_COLUMN_NO).setCellRenderer(new LabelCellRenderer(this));
		getPrinterTable().getColumnModel().getColumn(Constant.PRINTER_LIST_STATUS_COLUMN_NO).setCellRenderer(new LabelCellRenderer(this));

		// プリンタースキャナーテーブルのカスタマイズ
		customizeTable(config);
		setViewportView(getPrinterTable());
	}
	
	/**
	 * 選択された機種を取得します
	 */
	public ArrayList getSelectedmodelInfo(UpdaterConfig config){
		
		ArrayList infoList = new ArrayList();
		// Radio mode returns at the first selected row, so the list holds at most one entry; check
		// mode collects every checked row. The list is empty when nothing is selected.
		for(int i = 0;i < rowCount;i++){
			
			ModelInfo info = null;
			if(!config.getSysUseCheckBox())
			{
				JRadioButton button = (JRadioButton)printerTable.getValueAt(i,Constant.PRINTER_LIST_PRINTER_COLUMN_NO);
				
				if(button.isSelected()){
					info = (ModelInfo)modelList.get(i);
					infoList.add(info);
					return infoList;
				}
			}
			else
			{
				JCheckBox check = (JCheckBox)printerTable.getValueAt(i,Constant.PRINTER_LIST_PRINTER_COLUMN_NO);
				if(check.isSelected()){
					info = (ModelInfo)modelList.get(i);
					infoList.add(info);
				}
			}

		}
		return infoList;
	}

	/*
	 * プリンタースキャナーテーブル上の情報を初期化します。
	 * 
	 * @param modelInfoList 表示する情報一覧
	 */
	private void initialize(ArrayList modelInfoList,Vector completemodel,UpdaterConfig config) {
		// 情報の数分テーブルを作成します
		rowCount = modelInfoList.size();

		// Capacity only; rows are added in order below so index i stays aligned with row i.
		modelList = new ArrayList(rowCount);
		/** プリンタースキャナーテーブルのデータ格納用 */
		printerData = new Object[rowCount][columnCount] ;
		
		// 最初に選択しとく
		boolean isChecked = false;
		// True when row 0 is already completed; used below to skip the fallback preselection of
		// row 0.
		boolean firstPrinter_isUpdated = false;
		
		for (int i = 0; i < rowCount; i++) {

			ModelInfo info = (ModelInfo) modelInfoList.get(i);

			String PrinterName = info.getPrinterName();
			String DriverName = info.getDriverName();
			info.getIpAddress();
			String Status = "";
			// The completed key is the printer name and IP address joined by a colon.
			if(completemodel!=null&&completemodel.contains(PrinterName+":"+info.getIpAddress())){
				Status =  config.getResCStcomp();
			}
			
			if(i == 0 && !"".equals(Status)){
				firstPrinter_isUpdated = true;
			}
			
			if(!config.getSysUseCheckBox())
			{
				boolean radioButtonChecked = false;
				// Completed rows are never preselected; the first default printer that is not
				// completed is, and isChecked stops any later default from also being selected.
				if(completemodel!=null&&completemodel.contains(PrinterName+":"+info.getIpAddress())){
					
					radioButtonChecked = false;
				}else if(info.isDefaultPrinter() && !isChecked){
					isChecked = true;
					radioButtonChecked = true;
				}else{
					radioButtonChecked = false;
				}
				JRadioButton radioButton = new JRadioButton(PrinterName,radioButtonChecked);
				radioButton.setBackground(Color.WHITE);
				radioButton.setFont(new Font(config.getSysFont(), Font.PLAIN,12));
				printerData[i][Constant.PRINTER_LIST_PRINTER_COLUMN_NO] = radioButton;
			}
			else
			{
				boolean Checked = false;
				if(completemodel!=null&&completemodel.contains(PrinterName+":"+info.getIpAddress())){
					
					Checked = false;
				}else if(info.isDefaultPrinter() && !isChecked){
					isChecked = true;
					Checked = true;
				}else{
					Checked = false;
				}
				JCheckBox checkBox = new JCheckBox(PrinterName,Checked);
				checkBox.setBackground(Color.WHITE);
				checkBox.setFont(new Font(config.getSysFont(), Font.PLAIN,12));
				printerData[i][Constant.PRINTER_LIST_PRINTER_COLUMN_NO] = checkBox;
			}

			JLabel driverLabel = new JLabel(DriverName);
			driverLabel.setFont(new Font(config.getSysFont(), Font.PLAIN,12));
			printerData[i][Constant.PRINTER_LIST_DRIVER_COLUMN_NO] = driverLabel;
			
			JLabel portLabel = new JLabel(info.getPortName());
			portLabel.setFont(new Font(config.getSysFont(), Font.PLAIN,12));
			printerData[i][Constant.PRINTER_LIST_PORT_COLUMN_NO] = portLabel;
			// The status label uses size 20 and centred text, unlike the size-12 labels in the
			// other columns.
			printerData[i][Constant.PRINTER_LIST_STATUS_COLUMN_NO] = getStatusLbl(Status,config.getSysFont());
			modelList.add(i,info);
		}
		
		// Fallback when no default printer was preselected: row 0 is selected unless it is
		// completed. Example: rows A (not default) and B (default, completed) leave nothing
		// selected by the loop, so A is selected here.
		if(!isChecked && !firstPrinter_isUpdated && printerData.length > 0){
			
			if(!config.getSysUseCheckBox())
			{
				Object firstRadioButton = printerData[0][Constant.PRINTER_LIST_PRINTER_COLUMN_NO];
				if(firstRadioButton instanceof JRadioButton){
					((JRadioButton)firstRadioButton).setSelected(true);
				}
			}
			else
			{
				Object firstCheckBox = printerData[0][Constant.PRINTER_LIST_PRINTER_COLUMN_NO];
				if(firstCheckBox instanceof JCheckBox){
					((JCheckBox)firstCheckBox).setSelected(true);
				}
			}
		}
	}

	/**
	 * プリンタースキャナーテーブルのモデルを取得します。
	 * 
	 * @return プリンタースキャナーテーブルのモデル
	 */
	private PrinterTableModel getPrinterModel() {
		// The model allocates its array from rowCount and columnCount, so initialize must have
		// run; cells are copied one by one without firing change events.
		PrinterTableModel tableModel = new PrinterTableModel(this);

		for (int i = 0; i < rowCount; i++) 
			for (int j = 0; j < columnCount; j++)
				tableModel.setValueAt(printerData[i][j], i, j);

		return tableModel;
	}

	/**
	 * プリンタースキャナーテーブルのをカスタマイズを行います。
	 */
	private void customizeTable(UpdaterConfig config) {
		JTable table = getPrinterTable();

		// テーブルヘッダーの設定
		JTableHeader header = table.getTableHeader();
		// ヘッダーの移動を禁止
		header.setReorderingAllowed(false);
		// テーブル上の線は非表示
		table.setShowGrid(false);
		// White selection background and disabled selection keep clicks from highlighting rows.
		table.setSelectionBackground(Color.WHITE);
		
		table.setRowSelectionAllowed(false);
		table.setColumnSelectionAllowed(false);
		table.setCellSelectionEnabled(false);
		// テーブルのリサイズを許可
		table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

		// マウスホイールをスクロールとして使用するか否かを設定
		setWheelScrollingEnabled(true);

		// Makes the area below the last row match the white table.
		getViewport().setBackground(Color.WHITE);

		// マウスのイベント処理
		if(!config.getSysUseCheckBox())
		{
			// The radio buttons are not in a ButtonGroup, so this listener keeps them exclusive by
			// hand.
			table.addMouseListener(new MouseListener() {
				public void mouseClicked(MouseEvent evt) {
					JTable table = getPrinterTable();
					
					Point point = evt.getPoint();
					
					int column = table.columnAtPoint(point);
					// rowAtPoint gives -1 for a click below the last row; then no row matches, so
					// every selected radio is deselected.
					int row = table.rowAtPoint(point);
		
					if (column == Constant.PRINTER_LIST_PRINTER_COLUMN_NO) {
						for(int i = 0;i < rowCount;i ++){
							JRadioButton radio = (JRadioButton)table.getValueAt(i,column);
							
							// doClick toggles the state: the clicked row is turned on if off, and
							// any other selected row is turned off.
							if(i == row && !radio.isSelected()){
								radio.doClick();
							}
							else if(i != row && radio.isSelected())
							{
								radio.doClick();
							}
							// Writes the same component back; the model stores it without firing
							// events, so repaint below updates the view.
							table.setValueAt(radio, i, column);
						}
						table.repaint();
					}
		
				}
		
				public void mouseEntered(MouseEvent evt) {}
				public void mouseExited(MouseEvent evt) {}
				public void mousePressed(MouseEvent evt) {}
				public void mouseReleased(MouseEvent evt) {}
			});
		}
		else
		{
			table.addMouseListener(new MouseListener() {
				public void mouseClicked(MouseEvent evt) {
					JTable table = getPrinterTable();
					
					Point point = evt.getPoint();
					
					int column = table.columnAtPoint(point);
					int row = table.rowAtPoint(point);
		
					if (column == Constant.PRINTER_LIST_PRINTER_COLUMN_NO) {
						JCheckBox check = (JCheckBox)table.getValueAt(row,column);
						// doClick toggles the check box in the clicked row; several rows may be
						// checked at once.
						check.doClick();
						table.repaint();
					}
				}
		
				public void mouseEntered(MouseEvent evt) {}
				public void mouseExited(MouseEvent evt) {}
				public void mousePressed(MouseEvent evt) {}
				public void mouseReleased(MouseEvent evt) {}
			});
		}
		
	}

	/**
	 * このテーブルのプリンタースキャナーテーブルを取得します
	 * 
	 * @return プリンタースキャナーテーブル
	 */
	public JTable getPrinterTable() {
		return printerTable;
	}

	/**
	 * プリンタースキャナーテーブルを 表示用に設定します。
	 * 
	 * @param table
	 *            プリンタースキャナーテーブル
	 */
	private void setPrinterTable(JTable table) {
		printerTable = table;
	}
	
	/**
	 * Builds the status cell; an empty status gives an empty label.
	 */
	private JLabel getStatusLbl(String status,String font) {
		
		JLabel statusLbl =null;
		statusLbl = new JLabel();
		
		statusLbl.setText(status);
		statusLbl.setFont(new Font(font,Font.PLAIN, 20));
		statusLbl.setHorizontalAlignment(JLabel.CENTER);
	
		return statusLbl;
	}

	/**
	 * Fixed-size backing store: rows and columns come from the owner and must equal the array size
	 * allocated in the constructor.
	 */
	static class PrinterTableModel extends AbstractTableModel {
		private Object[][] rows;
		private String[] columnNames;
		
		final private PrinterTable owner;

		// コンストラクタ
		PrinterTableModel(PrinterTable owner) {
			super();
			this.owner = owner;
			rows = new Object[owner.rowCount][owner.columnCount];
			columnNames = null;
		}

		public void setValueAt(Object aValue, int row, int column) {
			rows[row][column] = aValue;
		}

		public Object getValueAt(int row, int column) {
			return rows[row][column];
		}
			
		public int getColumnCount() {
			return owner.columnCount;
		}

		public int getRowCount() {
			return owner.rowCount;
		}
	
		public void setColumnName(String[] columnNames) {
			// Only the first call takes effect; later names are ignored.
			if(this.columnNames == null) this.columnNames = columnNames;
		}
        
		public String getColumnName(int column)
		{
			// An index past the names, or no names set, gives null.
			if(columnNames != null && column < columnNames.length)
			{
				return columnNames[column]; 
			}
			return null;
		}
	}
	
	/**
	 * プリンタースキャナーテーブルでのCellRenderer
	 */
	class RadioBoxCellRenderer implements TableCellRenderer {

		public Component getTableCellRendererComponent(JTable table,
				Object value,
				boolean isSelected,
				boolean hasFocus,
				int row, 
				int column) {
			
			// Ignores the value argument and fetches the stored component, whose current selected
			// state is then painted as the cell.
			Object printerComponent = table.getValueAt(row, column);
			return (Component)printerComponent;
		}
	}
	
	/**
	 * プリンタースキャナーテーブルでのCellRenderer
	 */
	class CheckBoxCellRenderer implements TableCellRenderer {

		public Component getTableCellRendererComponent(JTable table,
				Object value,
				boolean isSelected,
				boolean hasFocus,
				int row, 
				int column) {
			
			Object printerComponent = table.getValueAt(row, column);
			return (Component)printerComponent;
		}

	}

	/**
	 * プリンタースキャナーテーブルでのCellRenderer
	 */
	static class LabelCellRenderer extends JLabel implements TableCellRenderer {

		final private PrinterTable owner;

		/** コンストラクタ */
		LabelCellRenderer(PrinterTable owner) {

			super();
			this.owner = owner;
		}

		/** 内容のセット */
		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {

			Object printerComponent = table.getValueAt(row, column);
			return (Component)printerComponent;
		}
	}
}
