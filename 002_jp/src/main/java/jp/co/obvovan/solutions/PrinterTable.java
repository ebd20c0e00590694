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
 * The Class PrinterTable, it controls all the table activities
 */
public class PrinterTable extends JScrollPane
{
/*
  Variable declarations
 */

	/** The row count. */
	private int rowCount = 0;

	/** The column count. */
	private int columnCount = Constant.PRINTER_LIST_COLUMN_COUNT;

	/** The printer table. */
	private JTable printerTable = null;

	/** The model list. */
	ArrayList modelList = null;

	/** The printer data. */
	private Object[][] printerData = null;

	/** The selected row. */
	private int selectedRow;

//constructor

	/**
	 * Builds the printer table from the given model list.
	 * 
	 * @param modelInfoList
	 *            the model info list
	 * @param completemodel
	 *            the already updated models ("printer:ip")
	 * @param config
	 *            the updater configuration
	 */
	public PrinterTable(final ArrayList modelInfoList,
			final Vector completemodel, UpdaterConfig config)
	{

		/*
		  initializing table
		 */
		initialize(modelInfoList, completemodel, config);

		/*
		 * creating table
		 */
		String[] columnNames =
		{ config.getResCModel(), config.getResCDriv(), config.getResCIp(),
				config.getResCStatus() };

		/*
		 * passing values manually
		 */
		setPrinterTable(new JTable(printerData, columnNames));

		/*
		 * initializing table model
		 */
		PrinterTableModel printerModel = getPrinterModel();
		// Only the first call takes effect, because setColumnName ignores later names once any are
		// set. Here it supplies the header text for the model that replaces the one built by the
		// JTable constructor.
		printerModel.setColumnName(columnNames);
		// The renderers below must be installed after this call. Swing recreates the column
		// objects from the new model, which would discard any renderer set on the old columns.
		getPrinterTable().setModel(printerModel);

		/*
		  Setting cellrenderer for table rows
		 */
		TableColumn column = null;

		column = getPrinterTable().getColumnModel().getColumn(Constant.PRINTER_LIST_PRINTER_COLUMN_NO);

		if (!config.getSysUseCheckBox())
		{
			// Column 0 holds real JRadioButton or JCheckBox objects, not booleans. These renderers
			// return the stored component itself, so the painted cell always shows that button's
			// current selection state.
			column.setCellRenderer(new RadioBoxCellRenderer());
		}
		else
		{
			column.setCellRenderer(new CheckBoxCellRenderer());
		}
		getPrinterTable().getColumnModel().getColumn(Constant.PRINTER_LIST_DRIVER_COLUMN_NO)
				.setCellRenderer(new LabelCellRenderer(PrinterTable.this));

		getPrinterTable().getColumnModel().getColumn(Constant.PRINTER_LIST_PORT_COLUMN_NO)
				.setCellRenderer(new LabelCellRenderer(PrinterTable.this));

		getPrinterTable().getColumnModel().getColumn(Constant.PRINTER_LIST_STATUS_COLUMN_NO)
				.setCellRenderer(new LabelCellRenderer(PrinterTable.this));

		customizeTable(config);

		// adding table to panel
		setViewportView(getPrinterTable());

	}

/*
  Method declarations
 */
	/**
	 * Gets the selectedmodel info.
	 * 
	 * @param config
	 *            the updater configuration
	 * 
	 * @return ArrayList of the selected ModelInfo objects
	 */
	public ArrayList getSelectedmodelInfo(UpdaterConfig config)
	{
		// In radio mode the result holds at most one model, because the loop stops at the first
		// selected row. In check box mode it holds every checked model in row order, and it is
		// empty if none are checked.
		ArrayList infoList = new ArrayList();
		// getting selected row values
		for (int i = 0; i < rowCount; i++)
		{
			MfcInfo info = null;

			if (!config.getSysUseCheckBox())
			{
				// The cast relies on the same getSysUseCheckBox value that built the table. Column
				// 0 holds JRadioButton in radio mode and JCheckBox otherwise.
				JRadioButton button = (JRadioButton) printerTable
						.getValueAt(i, Constant.PRINTER_LIST_PRINTER_COLUMN_NO);

				if (button.isSelected())
				{
					// Row i of the table and index i of modelList describe the same model, because
					// both are filled in the same loop in initialize.
					info = (MfcInfo) modelList.get(i);

					infoList.add(info);

					// exit from the loop, as we got the selected row
					break;
				}
			}
			else
			{
				JCheckBox check = (JCheckBox) printerTable.getValueAt(i, Constant.PRINTER_LIST_PRINTER_COLUMN_NO);

				if (check.isSelected())
				{
					info = (MfcInfo) modelList.get(i);

					infoList.add(info);
				}
			}
		}

		return infoList;
	}

	/**
	 * Initialize.
	 * 
	 * @param modelInfoList
	 *            the model info list
	 * @param completemodel
	 *            the completemodel
	 * @param config
	 *            the updater configuration
	 */
	private void initialize(final ArrayList modelInfoList,
			final Vector completemodel, UpdaterConfig config)
	{
		rowCount = modelInfoList.size();
		modelList = new ArrayList(rowCount);
		printerData = new Object[rowCount][columnCount];

		boolean isChecked = false;

		// Iterating through list of ModelInfo objects
		for (int i = 0; i < rowCount; i++)
		{
			// getting object from list
			MfcInfo info = (MfcInfo) modelInfoList.get(i);

			// getting PrinterName from ModelInfo obj.
			String PrinterName = info.getPrinterName();

			// getting DriverName from ModelInfo obj.
			String DriverName = info.getDriverName();

			// getting IpAddress from ModelInfo obj.
			String IpAddress = info.getIpAddress();

			// initialize Status string to empty
			String Status = "";

			// checking whether printer already updated
			if (completemodel != null
					&& completemodel.contains(PrinterName))
			{
				Status = config.getResCStcomp();
			}

			if (!config.getSysUseCheckBox())
			{
				boolean radioButtonChecked = false;

				// Only the first default printer in list order starts selected. Later defaults
				// stay unchecked, so radio mode opens with exactly one row selected.
				if (info.isDefaultPrinter() && !isChecked)
				{
					isChecked = true;
					radioButtonChecked = true;
				}
				else
				{
					radioButtonChecked = false;
				}
				// initializing radio button
				JRadioButton radioButton = new JRadioButton(PrinterName,
						radioButtonChecked);
				radioButton.setBackground(Color.WHITE);
				radioButton.setFont(new Font(config.getSysFont(), Font.PLAIN,
						12));

				// adding values to object array
				printerData[i][Constant.PRINTER_LIST_PRINTER_COLUMN_NO] = radioButton;

			}
			else
			{
				boolean Checked = false;

				if (info.isDefaultPrinter() && !isChecked)
				{
					isChecked = true;
					Checked = true;
				}
				else
				{
					Checked = false;
				}

				JCheckBox checkBox = new JCheckBox(PrinterName, Checked);
				checkBox.setBackground(Color.WHITE);
				checkBox
						.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));

				// adding values to object array
				printerData[i][Constant.PRINTER_LIST_PRINTER_COLUMN_NO] = checkBox;
			}

			// adding values to object array
			JLabel driverLabel = new JLabel(DriverName);
			driverLabel.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
			printerData[i][Constant.PRINTER_LIST_DRIVER_COLUMN_NO] = driverLabel;

			JLabel portLabel = new JLabel(info.getPortName());
			portLabel.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
			printerData[i][Constant.PRINTER_LIST_PORT_COLUMN_NO] = portLabel;

			// creating label for Status
			printerData[i][Constant.PRINTER_LIST_STATUS_COLUMN_NO] = getStatusLbl(Status, config.getSysFont());

			// add values to class variable
			modelList.add(i, info);
		}// end of for

		// no default printer found: select the first row, if there is one
		if (!isChecked && printerData.length > 0)
		{
			if (!config.getSysUseCheckBox())
			{
				// It selects the first row only when no model reported isDefaultPrinter.
				Object firstRadioButton = printerData[0][Constant.PRINTER_LIST_PRINTER_COLUMN_NO];

				if (firstRadioButton instanceof JRadioButton)
				{
					((JRadioButton) firstRadioButton).setSelected(true);
				}
			}
			else
			{
				Object firstCheckBox = printerData[0][Constant.PRINTER_LIST_PRINTER_COLUMN_NO];

				if (firstCheckBox instanceof JCheckBox)
				{
					((JCheckBox) firstCheckBox).setSelected(true);
				}
			}
		}
	}

	/**
	 * Constructs the printer model.
	 * 
	 * @return PrinterTableModel
	 */
	private PrinterTableModel getPrinterModel()
	{
		PrinterTableModel tableModel = new PrinterTableModel(PrinterTable.this);

		int i = 0;
		int j = 0;

		// copying values to table model
		for (i = 0; i < rowCount; i++)
		{
			for (j = 0; j < columnCount; j++)
			{
				// This copies the cell objects themselves into the model, so the model and
				// printerData share the same components.
				tableModel.setValueAt(printerData[i][j], i, j);
			}
		}

		return tableModel;
	}

	/**
	 * Customize table.
	 * 
	 * @param config
	 *            the updater configuration
	 */
	private void customizeTable(UpdaterConfig config)
	{
		JTable table = getPrinterTable();
		JTableHeader header = table.getTableHeader();

		// disable column dragging option
		header.setReorderingAllowed(false);

		// disable grid
		table.setShowGrid(false);

		// set selection backgroundcolor of table to white
		table.setSelectionBackground(Color.WHITE);

		// disable selection(since we are using checkbox)
		table.setRowSelectionAllowed(false);
		// These calls turn off row and cell highlighting. Selection lives only in the button state
		// in column 0, and the white selection background hides any highlight that remains.
		table.setColumnSelectionAllowed(false);
		table.setCellSelectionEnabled(false);

		// setting anutoresize mode
		table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

		// setting vertical scrolling
		setWheelScrollingEnabled(true);
		getViewport().setBackground(Color.WHITE);

		// to toggle selectedcolumn value if any radiobutton/checkbox is clicked
		if (!config.getSysUseCheckBox())
		{
			table.addMouseListener(new MouseListener()
					{
						public void mouseExited(MouseEvent e)
						{
						}

						public void mouseEntered(MouseEvent e)
						{
						}

						public void mouseReleased(MouseEvent e)
						{
						}

						public void mousePressed(MouseEvent e)
						{
						}

						public void mouseClicked(final MouseEvent evt)
						{
							// table instance
							final JTable table = getPrinterTable();

							// getting current point where user has clicked
							Point point = evt.getPoint();

							// getting column and row from point where user
							// clicked
							int column = table.columnAtPoint(point);
							int row = table.rowAtPoint(point);

							// checking whether clicked column is connected with
							// RadioBoxCellRenderer
							if (column == Constant.PRINTER_LIST_PRINTER_COLUMN_NO)
							{
								for (int i = 0; i < rowCount; i++)
								{
									JRadioButton radio = (JRadioButton) table
											.getValueAt(i, column);

									// The radio buttons are not in a ButtonGroup, and doClick
									// toggles a lone radio button. The current state is checked
									// first, so the clicked row ends up selected, every other row
									// ends up cleared, and re-clicking the selected row leaves it
									// selected.
									if ((i == row) && (radio.isSelected()
											== false))
									{
										radio.doClick();
									}
									else if ((i != row) && (radio.isSelected()
											== true))
									{
										radio.doClick();
									}

									// The same button object is written back into the model.
									// Together with repaint, this makes the table redraw cells
									// that changed outside Swing's editing path.
									table.setValueAt(radio, i, column);
								}

								table.repaint();
							}
						}
					});
		}
		else
		{
			table.addMouseListener(new MouseListener()
					{
						public void mouseExited(MouseEvent e)
						{
						}

						public void mouseEntered(MouseEvent e)
						{
						}

						public void mouseReleased(MouseEvent e)
						{
						}

						public void mousePressed(MouseEvent e)
						{
						}

						public void mouseClicked(final MouseEvent evt)
						{
							// table instance
							final JTable table = getPrinterTable();

							// getting current point where user has clicked
							Point point = evt.getPoint();

							// getting column and row from point where user
							// clicked
							int column = table.columnAtPoint(point);
							int row = table.rowAtPoint(point);

							// checking whether clicked column is connected with
							// CheckBoxCellRenderer
							if (column == Constant.PRINTER_LIST_PRINTER_COLUMN_NO)
							{
								JCheckBox check = (JCheckBox) table.getValueAt(
										row, column);
								// In check box mode each click flips only the clicked row, so any
								// number of rows may be selected.
								check.doClick();
								table.repaint();
							}
						}
					});
		}
	}

	/**
	 * Gets the printer table.
	 * 
	 * @return JTable
	 */
	public JTable getPrinterTable()
	{
		return printerTable;
	}

	private void setPrinterTable(JTable table)
	{
		printerTable = table;
	}

	/**
	 * Gets the status label.
	 * 
	 * @param label
	 *            the label text
	 * @param font
	 *            the font name
	 * 
	 * @return JLabel
	 */
	private JLabel getStatusLbl(String label, String font)
	{
		JLabel temp = new JLabel();
		temp.setText(label);
		// Status text uses size 20, while the other cells use size 12.
		temp.setFont(new Font(font, Font.PLAIN, 20));
		temp.setHorizontalAlignment(JLabel.CENTER);

		return (temp);
	}

/* ***********************************************************************************************
      I n n e r   C l a s s e s 
 *********************************************************************************************** */

/* ***********************************************************************************************
      P R I N T E R    T A B L E   M O D E L   C L A S S 
 *********************************************************************************************** */

	static class PrinterTableModel extends AbstractTableModel
	{

		private Object[][] rows;

		private String[] columnNames;

		final PrinterTable owner;

		// constructor
		PrinterTableModel(PrinterTable owner)
		{
			this.owner = owner;
			// The backing array is sized from the owner's counts at construction, so rowCount and
			// columnCount must be final by then. getRowCount and getColumnCount read the owner's
			// fields and must keep matching this array.
			rows = new Object[owner.rowCount][owner.columnCount];
			columnNames = null;
		}

		public void setValueAt(final Object value, final int row, final int col)
		{
			// This only stores the value and fires no table change event. Callers repaint the
			// table themselves after changing a cell.
			rows[row][col] = value;
		}

		public Object getValueAt(final int row, final int col)
		{
			return rows[row][col];
		}

		public int getColumnCount()
		{
			return owner.columnCount;
		}

		public int getRowCount()
		{
			return owner.rowCount;
		}

		public void setColumnName(String[] cName)
		{
			if (columnNames == null)
			{
				columnNames = cName;
			}
		}

		public String getColumnName(final int columnIndex)
		{
			// Indexes past the name array return null, and JTable shows that as an empty header.
			if ((columnNames != null) && (columnIndex < columnNames.length))
			{
				return columnNames[columnIndex];
			}
			else
			{
				return null;
			}
		}
	} // end of printermodel class

/* ***********************************************************************************************
      R A D I O B O X  C E L L   R E N D E R E R  C L A S S 
 *********************************************************************************************** */

	/**
	 * The Class RadioBoxCellRenderer.
	 */
	class RadioBoxCellRenderer implements TableCellRenderer
	{
		
		public Component getTableCellRendererComponent(final JTable table,
				final Object obj, final boolean isSelected,
				final boolean hasFocus, final int row, final int column)
		{
			// returns component
			return (Component) table.getValueAt(row, column);
		}
	}

/* ***********************************************************************************************
      C H E C K B O X   C E L L   R E N D E R E R   C L A S S 
 *********************************************************************************************** */

	/**
	 * The Class CheckBoxCellRenderer.
	 */
	class CheckBoxCellRenderer implements TableCellRenderer
	{

		public Component getTableCellRendererComponent(final JTable table,
				final Object obj, final boolean isSelected,
				final boolean hasFocus, final int row, final int column)
		{
			return (Component) table.getValueAt(row, column);
		}
	}

/* ***********************************************************************************************
      L A B E L  C E L L  R E N D E R E R   C L A S S 
 *********************************************************************************************** */

	static class LabelCellRenderer extends JLabel implements TableCellRenderer
	{
		final PrinterTable owner;

		LabelCellRenderer(PrinterTable pTable)
		{
			owner = pTable;
		}

		@Override
		public Component getTableCellRendererComponent(final JTable table,
				final Object obj, final boolean isSelected,
				final boolean hasFocus, final int row, final int column)
		{
			return (Component) table.getValueAt(row, column);
		}
	}
}
