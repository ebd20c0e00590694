/*
 * Drives an external helper process through files in the working directory. Each operation is
 * written as a "!*key=value,\n" command file, the helper deletes that file when it is done, and
 * the result is read back as "!*RetCode=..." from a status file. BrPdrStart launches the helper
 * and waits for its active-marker file, and MakePrList builds the list of MfcInfo entries from a
 * binary record file. Open stores the chosen MfcInfo and the returned ID, which every later device
 * command sends as DllNumber and PrinterID. Progress, SpoolStatus and PjlBuf keep their results in
 * fields read through the getters, and BrPdrExit closes any open device and ends the helper.
 */
package jp.co.obvovan.solutions;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.StringTokenizer;

/**
 * USB接続のMFC(ブラザー製品)と通信を行なう為のメソッドを定義したクラス。
 * 判定には、ファイルの入出力を使用する。
 */
public class BrPdrUSBJointer implements BaseJointer {
//---------------------------------------------------------------- define
	private static final String STATUS_FILE = "StatusFile.dat";
	private static final String INPUT_FILE = "InputFile.dat";
	private static final String OUTPUT_FILE = "OutputFile.dat";
	/**
	 * Name of the binary file that MakePrList asks the helper to fill with fixed-size printer
	 * records.
	 */
	private static final String BRPRLIST_FILE = "BrPrList.dat";

	/**
	 * Command file the helper consumes. commandWait treats its deletion as the sign that the
	 * command has finished, and createCommandFile will not write while it still exists.
	 */
	public static final String COMMAND_FILE = "BrPdrCmd.dat";

	/**
	 * Written instead of the command file when ExecCommand is called with isCommand false, as
	 * Cancel does.
	 */
	private static final String INTERRUPT_FILE = "BrPdrAbt.dat";
	/**
	 * Marker file whose presence BrPdrStart and BrPdrIsActive take to mean the helper is ready.
	 */
	private static final String ACTIVE_FILE = "BrPdrAtv.dat";

	/**
	 * Each map entry is written as header, key, "=", value and this separator, e.g.
	 * "!*Command=Close,\n".
	 */
	private static final String COMMAND_SEPARATOR = ",\n";
	private static final String COMMAND_HEADER = "!*";
	private static final String COMMAND_EQUAL = "=";
	private static final String COMMAND_STATUS_FILE = "StatusFile";
	private static final String STATUS_RETURN_ITEM = "RetCode";
	private static final String STATUS_COMMA = ",";

	private static final int JOINT_ERROR_RETURN_VALUE = -1;

	private static final int BRPDR_PRLIST_SIZE = 832; // 1プリンタ分のレコードサイズ

	/**
	 * Width of each fixed string field in a printer record. getCStrFromBuffer can copy at most 259
	 * bytes plus the terminating zero into a buffer of this size.
	 */
	private final int MAX_PATH = 260;
	private final int NO_NODE_DLL_NO = 1001;
	/**
	 * In MakePrList this is compared with the int at offset 648 of a record whose DLL number is
	 * NO_NODE_DLL_NO. The IP and host fields after it are read only on a match.
	 */
	private final int NO_NODE_CHK_STRING = 3233861;

	private static final String PJLFILE_COMMAND = "input.txt";
	private static final String PJLFILE_ANSWER = "output.txt";

	private static final String BRPDR_EXEC_FILE = "BrPdrMai.exe";
	/**
	 * Milliseconds between Progress polls in DataBuf, and the pause before the second look in
	 * BrPdrIsActive.
	 */
	private static final int BRPDR_CHECK_TIME = 300;

//---------------------------------------------------------------- static field
	private static BrPdrUSBJointer thisInstance = null;

//---------------------------------------------------------------- field
	private ArrayList mfcInfoList = null;
	/**
	 * jobCount and jobSize are set only by SpoolStatus, and only when both status items parse.
	 */
	private long jobCount;
	private long jobSize;
	private long progressCount;
	/**
	 * Answer bytes of the last successful PjlBuf. A failed call leaves the earlier value in place.
	 */
	private byte[] pjlAnswer = null;

	/**
	 * The code returned by the Open command, stored as it is and sent in hex as PrinterID by all
	 * device commands.
	 */
	private int printerID;
	private MfcInfo currentMfc = null;

	private BufferedOutputStream output = null;
	private BufferedInputStream input = null;
	private BrPdrExecCheck checkThread = null;
	/**
	 * Set by Open and cleared by Close. BrPdrExit uses it to decide whether to send Close first.
	 */
	private boolean openFlag = false;

//---------------------------------------------------------------- public method
	/**
	 * [APIメソッド]
	 * Windowsの仮想プリンタ情報を元にMFCのリストを作成する。
	 * @return		int		実行結果 (負値はエラー)
	 */
	public int MakePrList() {
		// The list is reused, so entries from an earlier call are dropped before the new ones are
		// added.
		if (mfcInfoList != null) {
			mfcInfoList.clear();
		} else {
			mfcInfoList = new ArrayList();
		}

		final String inputFile = BRPRLIST_FILE;
		final int prlistMaxSize = 100;
		LinkedHashMap commandMap = new LinkedHashMap();
		commandMap.put("Command", "MakePrList");
		commandMap.put(COMMAND_STATUS_FILE, STATUS_FILE);
		commandMap.put("InputFile", inputFile);
		// Asks the helper for at most 100 records, which sizes the buffer below to 832 * 100 =
		// 83200 bytes.
		commandMap.put("PrListMax", Integer.toString(prlistMaxSize));
		commandMap.put("EndMark", "1");

		int retVal = ExecCommand(commandMap, true);

		if (retVal >= 0) {
			try {
				byte[] byteBrPrList = new byte[BRPDR_PRLIST_SIZE * prlistMaxSize];
				// loadFile zero-fills the buffer before reading, so records the file does not hold
				// read as empty names and end the loop. A missing or empty file gives a negative
				// result, and the method returns -1.
				int iRet = loadFile(byteBrPrList, inputFile);
				if (iRet < 0) {
					throw new FileNotFoundException();
				}

				// Record i starts at i*832, with the printer name at 0, driver at 260, port at
				// 520, DLL number at 780, four IP bytes at 784-787, default flag at 788 and online
				// flag at 792. For record 2 the driver name starts at 1664 + 260 = 1924.
				for (int i = 0; i < prlistMaxSize; i++) {
					byte[] cStrPrinter = new byte[MAX_PATH];
					byte[] cStrDriver = new byte[MAX_PATH];
					byte[] cStrPort = new byte[MAX_PATH];
					byte[] cStrEx1_Host = new byte[MAX_PATH];
					int iDllNo = 0;
					int iFlagDP = 0;
					int iFlagOL = 0;
					int iIpAddr1 = 0;
					int iIpAddr2 = 0;
					int iIpAddr3 = 0;
					int iIpAddr4 = 0;
					int iFlagIP = 0;
					int iFlagHost = 0;
					int iChkStr = 0;
					String ipAddr = null;

					getCStrFromBuffer(cStrPrinter, byteBrPrList, 0 + (i * BRPDR_PRLIST_SIZE));
					getCStrFromBuffer(cStrDriver, byteBrPrList, MAX_PATH + (i * BRPDR_PRLIST_SIZE));
					getCStrFromBuffer(cStrPort, byteBrPrList, (MAX_PATH * 2) + (i * BRPDR_PRLIST_SIZE));
					iDllNo = getIntFromBuffer(byteBrPrList, (MAX_PATH * 3) + (i * BRPDR_PRLIST_SIZE));
					iFlagDP = getIntFromBuffer(byteBrPrList, (MAX_PATH * 3) + 8 + (i * BRPDR_PRLIST_SIZE));
					iFlagOL = getIntFromBuffer(byteBrPrList, (MAX_PATH * 3) + 12 + (i * BRPDR_PRLIST_SIZE));
					iIpAddr4 = 0xff & byteBrPrList[(MAX_PATH * 3) + 4 + (0 + (i * BRPDR_PRLIST_SIZE))];
					iIpAddr3 = 0xff & byteBrPrList[(MAX_PATH * 3) + 5 + (0 + (i * BRPDR_PRLIST_SIZE))];
					iIpAddr2 = 0xff & byteBrPrList[(MAX_PATH * 3) + 6 + (0 + (i * BRPDR_PRLIST_SIZE))];
					iIpAddr1 = 0xff & byteBrPrList[(MAX_PATH * 3) + 7 + (0 + (i * BRPDR_PRLIST_SIZE))];

					ipAddr = (new StringBuffer(String.valueOf(iIpAddr1)).append(".").append(iIpAddr2).append(".")
							.append(iIpAddr3).append(".").append(iIpAddr4)).toString();
					// An empty printer name marks the end of the list, and the address just built
					// for that record is discarded.
					if (cStrPrinter[0] == 0) {
						break;
					}

					// For records with this DLL number, extra fields lie inside the port slot:
					// check value at 648, IP flag at 652, IP bytes at 656-659 (same reversed
					// order), host flag at 660 and host name from 664. The IP flag is checked
					// first and wins over the host flag.
					if (iDllNo == NO_NODE_DLL_NO) {
						iChkStr = getIntFromBuffer(byteBrPrList, (MAX_PATH * 2) + 128 + (i * BRPDR_PRLIST_SIZE));
						if (iChkStr == NO_NODE_CHK_STRING) {
							iFlagIP = getIntFromBuffer(byteBrPrList, (MAX_PATH * 2) + 132 + (i * BRPDR_PRLIST_SIZE));
							iFlagHost = getIntFromBuffer(byteBrPrList,
									(MAX_PATH * 2) + 140 + (i * BRPDR_PRLIST_SIZE));

							if (iFlagIP == 1) {
								iIpAddr4 = 0xff & byteBrPrList[(MAX_PATH * 2) + 136 + (0 + (i * BRPDR_PRLIST_SIZE))];
								iIpAddr3 = 0xff & byteBrPrList[(MAX_PATH * 2) + 137 + (0 + (i * BRPDR_PRLIST_SIZE))];
								iIpAddr2 = 0xff & byteBrPrList[(MAX_PATH * 2) + 138 + (0 + (i * BRPDR_PRLIST_SIZE))];
								iIpAddr1 = 0xff & byteBrPrList[(MAX_PATH * 2) + 139 + (0 + (i * BRPDR_PRLIST_SIZE))];

								ipAddr = (new StringBuffer(String.valueOf(iIpAddr1)).append(".").append(iIpAddr2)
										.append(".").append(iIpAddr3).append(".").append(iIpAddr4)).toString();
							} else if (iFlagHost == 1) {
								getCStrFromBuffer(cStrEx1_Host,
										byteBrPrList,
										(MAX_PATH * 2) + 144 + (i * BRPDR_PRLIST_SIZE));
								// The host buffer holds trailing NULs after the name; toJavaStr
								// trims them.
								String host = toJavaStr(cStrEx1_Host);
								try {
									// Resolving the name may involve a name lookup. If it fails,
									// ipAddr keeps the address built from the bytes at 784-787.
									InetAddress inet = InetAddress.getByName(host);
									ipAddr = inet.getHostAddress();
								} catch (UnknownHostException e) {
								}
							}
						}
					}

					// The flags are ints where nonzero means true. Entries are added in file
					// order.
					setMFCInfo(toJavaStr(cStrPrinter), toJavaStr(cStrDriver), toJavaStr(cStrPort), iDllNo, ipAddr,
							(iFlagDP != 0), (iFlagOL != 0));
					cStrPrinter = null;
					cStrDriver = null;
					cStrPort = null;
					cStrEx1_Host = null;
				}

			} catch (FileNotFoundException e) {
				// Only reached when loadFile fails; the helper's own return code is replaced by
				// -1.
				retVal = JOINT_ERROR_RETURN_VALUE;
			}
		}
		return retVal;
	}

	/**
	 * [APIメソッド]
	 * 本クラスのインスタンスを取得する。
	 *
	 * @return		BrPdrUSBJointer		本クラスのインスタンス
	 */
	public static BrPdrUSBJointer getInstance() {
		// Creates the single instance on first use. The private constructor leaves this as the
		// only way to obtain one.
		if (thisInstance == null) {
			thisInstance = new BrPdrUSBJointer();
		}
		return thisInstance;
	}

	/**
	 * [APIメソッド]
	 * 指定したMFCの接続を開始する。
	 *
	 * @param mfcInfo		MfcInfo		MFC情報
	 * @return 				int			MachineIsActiveの実行結果
	 */
	public int Open(MfcInfo mfcInfo) {
		// The helper's return code for Open becomes the stored printer ID as it is. The method
		// then returns MachineIsActive's code rather than Open's.
		LinkedHashMap commandMap = new LinkedHashMap();
		commandMap.put("Command", "Open");
		commandMap.put(COMMAND_STATUS_FILE, STATUS_FILE);
		commandMap.put("DllNumber", Integer.toString(mfcInfo.getDllNo()));
		commandMap.put("PrinterName", mfcInfo.getPrinterName());
		commandMap.put("EndMark", "1");

		int retVal = ExecCommand(commandMap, true);
		setCurrentMfc(mfcInfo);
		setCurrentPrinterID(retVal);
		// The open flag is set before MachineIsActive runs, so BrPdrExit will still send Close
		// even if that check fails.
		setOpenFlag(true);

		retVal = this.MachineIsActive();

		return retVal;
	}

	/**
	 * [APIメソッド]
	 * MFCの接続を切断する。
	 *
	 * @return 	int		実行結果 (負値はエラー)
	 */
	public int Close() {
		LinkedHashMap commandMap = new LinkedHashMap();
		commandMap.put("Command", "Close");
		commandMap.put(COMMAND_STATUS_FILE, STATUS_FILE);
		commandMap.put("DllNumber", Integer.toString(getCurrentMfc().getDllNo()));
		// The ID is sent as lowercase hex with a 0x prefix, so 26 becomes "0x1a" and -1 becomes
		// "0xffffffff".
		commandMap.put("PrinterID", (new StringBuffer("0x")).append(Integer.toHexString(getCurrentPrinterID()))
				.toString());
		commandMap.put("EndMark", "1");

		int retVal = ExecCommand(commandMap, true);
		// The flag is cleared whatever Close returned.
		setOpenFlag(false);

		return retVal;
	}

	/**
	 * [APIメソッド]
	 * MFCとの相互通信を実行する。
	 * PjlFileメソッドを使用し、一時的なPJLコマンド/レスポンスファイルを用いたPJL通信を行う。
	 *
	 * @param pjlCommand		byte[]		PJLコマンドデータ
	 * @param pjlAnswerSize		long		受信するPJLレスポンスのサイズ
	 * @param timeOut			long		タイムアウト時間
	 * @param isRetBuf			boolean		レスポンスバッファの使用有無
	 * @return					int			実行結果 (負値はエラー)
	 */
	public int PjlBuf(byte[] pjlCommand, long pjlAnswerSize, long timeOut, boolean isRetBuf) {
		// Both fixed-name temp files are deleted and recreated empty. If either cannot be created,
		// no command is sent and -1 is returned.
		File commandFile = createNewFile(PJLFILE_COMMAND);
		File answerFile = createNewFile(PJLFILE_ANSWER);
		int retVal;
		if (commandFile == null || answerFile == null) {
			retVal = -1;
		} else {
			try {
				FileOutputStream fileOut = new FileOutputStream(commandFile);
				DataOutputStream dataOut = new DataOutputStream(fileOut);
				dataOut.write(pjlCommand);
				dataOut.flush();
				dataOut.close();
				fileOut.flush();
				fileOut.close();

				// The helper reads the command bytes from input.txt and writes its reply into
				// output.txt.
				retVal = this.PjlFile(PJLFILE_COMMAND, PJLFILE_ANSWER, timeOut, isRetBuf);

				if (retVal >= 0) {
					FileInputStream fileIn = new FileInputStream(answerFile);
					DataInputStream dataIn = new DataInputStream(fileIn);
					// Reads up to pjlAnswerSize bytes in one call. The stored array keeps that
					// length even if the reply is shorter, with zeros after the data.
					byte[] answerCommand = new byte[(int) pjlAnswerSize];
					dataIn.read(answerCommand);
					setPjlAnswer(answerCommand);
					dataIn.close();
					fileIn.close();
				}

			} catch (FileNotFoundException e) {
				retVal = -1;
			} catch (IOException e) {
				retVal = -1;
			}
		}

		// Both temp files are removed on every path once the exchange is over, whether or not it
		// succeeded.
		if (commandFile != null && commandFile.exists()) {
			commandFile.delete();
		}

		if (answerFile != null && answerFile.exists()) {
			answerFile.delete();
		}

		return retVal;
	}

	/**
	 * [APIメソッド]
	 * MFCとの相互通信を実行する。
	 * 実行前のファイルは、引数に設定したPJLファイル名である。
	 * 実行後のファイルは、引数に設定したPJLANSWERのファイル名となりこのファイルが返される。
	 *
	 * @param pjlCommandFile	String		PJLコマンドのファイル名 (ファイルは実行前)
	 * @param pjlAnswerFile		String		実行結果のPJLファイル名 (ファイルは実行後)
	 * @param timeOut			long		タイムアウト時間
	 * @param isRetBuf			boolean		レスポンスバッファの使用有無
	 * @return  				int			実行結果 (負値はエラー)
	 */
	public int PjlFile(String pjlCommandFile, String pjlAnswerFile, long timeOut, boolean isRetBuf) {
		// Names follow the device's view: the command file is sent as OutputFile and the answer
		// file as InputFile, both as plain names in the working directory.
		String outputFile = pjlCommandFile;
		String inputFile = pjlAnswerFile;
		LinkedHashMap commandMap = new LinkedHashMap();
		commandMap.put("Command", "PjlOutputInput");
		commandMap.put(COMMAND_STATUS_FILE, STATUS_FILE);
		commandMap.put("DllNumber", Integer.toString(getCurrentMfc().getDllNo()));
		commandMap.put("PrinterID", (new StringBuffer("0x")).append(Integer.toHexString(getCurrentPrinterID()))
				.toString());
		commandMap.put("OutputFile", outputFile);
		commandMap.put("InputFile", inputFile);
		// timeOut is narrowed to int before formatting, so values outside the int range wrap.
		commandMap.put("TimeOut", Integer.toString((int) timeOut));
		commandMap.put("EndMark", "1");

		final int retVal = ExecCommand(commandMap, true);
		return retVal;
	}

	/**
	 * [APIメソッド]
	 * MFCへデータを送信する。
	 * 送信後、"Progressメソッド"でprogressCount = 100になるまで待機する。
	 *
	 * @param data				byte[]		送信データ
	 * @param isFirm			boolean		ファームウェアデータかどうか
	 * @return  				int			実行結果 (負値はエラー)
	 */
	public int DataBuf(byte[] data, boolean isFirm) {
		// Uses the same temp name as PjlBuf. The file is not deleted here; the next createNewFile
		// on that name replaces it.
		String command = PJLFILE_COMMAND;
		final File commandFile = this.createNewFile(command);
		int retVal = -1;

		if (commandFile != null) {
			try {
				FileOutputStream fileOut = new FileOutputStream(commandFile);
				DataOutputStream dataOut = new DataOutputStream(fileOut);
				dataOut.write(data);
				dataOut.close();
				fileOut.close();
			} catch (FileNotFoundException e) {
				// A write failure returns -1 before any command is sent.
				return retVal;
			} catch (IOException e) {
				return retVal;
			}

			LinkedHashMap commandMap = new LinkedHashMap();
			commandMap.put("Command", "DataOutput");
			commandMap.put(COMMAND_STATUS_FILE, STATUS_FILE);
			commandMap.put("DllNumber", Integer.toString(getCurrentMfc().getDllNo()));
			commandMap.put("PrinterID", (new StringBuffer("0x")).append(Integer.toHexString(getCurrentPrinterID()))
					.toString());
			commandMap.put("OutputFile", command);
			// Bit 0 of DataFlags marks the data as firmware.
			commandMap.put("DataFlags", isFirm ? "0x00000001" : "0x00000000");
			commandMap.put("EndMark", "1");

			retVal = ExecCommand(commandMap, true);

			if (retVal >= 0) {
				// Polls every 300 ms until Progress reports at least 100. A failed Progress (e.g. the
				// status file can no longer be read) ends the wait and its code is returned.
				int progressRet = Progress();
				while (progressRet >= 0 && getProgressCount() < 100) {
					try { Thread.sleep(BRPDR_CHECK_TIME); } catch (InterruptedException e) {}
					progressRet = Progress();
				}
				if (progressRet < 0) {
					retVal = progressRet;
				}
			}
		}

		return retVal;
	}

	/**
	 * [APIメソッド]
	 * 未実装。常に0を返す。
	 *
	 * @param data				byte[]		送信データ
	 * @param isFirm			boolean		ファームウェアデータかどうか
	 * @return  				int			常に0
	 */
	public int DataFile(byte[] data, boolean isFirm) {
		return 0;
	}

	/**
	 * [APIメソッド]
	 * プリンタで実行されている処理の進行状況をProgressCountに保管する。
	 *
	 * @return  int		実行結果 (ステータスファイル読込失敗時は-9、値が不正な時は-1)
	 */
	public int Progress() {
		// The status file is read even when the command failed. A missing Percentage item makes
		// parseInt see null and gives -1, and an unreadable status file gives -9; either overrides
		// the command's code.
		LinkedHashMap commandMap = new LinkedHashMap();
		commandMap.put("Command", "Progress");
		commandMap.put(COMMAND_STATUS_FILE, STATUS_FILE);
		commandMap.put("DllNumber", Integer.toString(getCurrentMfc().getDllNo()));
		commandMap.put("PrinterID", (new StringBuffer("0x")).append(Integer.toHexString(getCurrentPrinterID()))
				.toString());
		commandMap.put("EndMark", "1");
		int retVal = ExecCommand(commandMap, true);

		try {
			String progressStr = getValueFromStatusFile(STATUS_FILE, "Percentage");
			setProgressCount(Integer.parseInt(progressStr));
		} catch (IOException e) {
			retVal = -9;
		} catch (NumberFormatException e) {
			retVal = -1;
		}

		return retVal;
	}

	/**
	 * [APIメソッド]
	 * PjlCancelコマンドを実行する。
	 * 
	 * @return  int		実行結果 (負値はエラー)
	 */
	public int Cancel() {
		// Passing false writes the interrupt file instead of the command file, so this can be
		// written while a normal command file is still pending. commandWait still watches the
		// normal command file.
		LinkedHashMap commandMap = new LinkedHashMap();
		commandMap.put("Command", "PjlCancel");
		commandMap.put(COMMAND_STATUS_FILE, STATUS_FILE);
		commandMap.put("DllNumber", Integer.toString(getCurrentMfc().getDllNo()));
		commandMap.put("PrinterID", (new StringBuffer("0x")).append(Integer.toHexString(getCurrentPrinterID()))
				.toString());
		commandMap.put("EndMark", "1");
		
		final int retVal = ExecCommand(commandMap, false);
		return retVal;
	}

	/**
	 * [APIメソッド]
	 * スプールの状態(ジョブ数/合計サイズ)を取得して保管する。
	 *
	 * @return  int		実行結果 (負値はエラー)
	 */
	public int SpoolStatus() {
		// Both items must parse as int. If either is missing or not a number, neither field
		// changes and -1 is returned.
		LinkedHashMap commandMap = new LinkedHashMap();
		commandMap.put("Command", "SpoolStatus");
		commandMap.put(COMMAND_STATUS_FILE, STATUS_FILE);
		commandMap.put("DllNumber", Integer.toString(getCurrentMfc().getDllNo()));
		commandMap.put("PrinterID", (new StringBuffer("0x")).append(Integer.toHexString(getCurrentPrinterID()))
				.toString());
		commandMap.put("EndMark", "1");
		int retVal = ExecCommand(commandMap, true);

		try {
			final String count = getValueFromStatusFile(STATUS_FILE, "JobCount");
			final String size = getValueFromStatusFile(STATUS_FILE, "TotalSize");
			setSpoolInfo(Integer.parseInt(count), Integer.parseInt(size));
		} catch (IOException e) {
			retVal = -1;
		} catch (NumberFormatException e) {
			retVal = -1;
		}

		return retVal;
	}

	/**
	 * [APIメソッド]
	 * ステータスモニタを再開する。
	 *
	 * @return  int		実行結果 (負値はエラー)
	 */
	public int StatusMonitorResume() {
		// Like every device command, this needs a prior Open, since getCurrentMfc supplies the DLL
		// number.
		LinkedHashMap commandMap = new LinkedHashMap();
		commandMap.put("Command", "StatusMonitorResume");
		commandMap.put(COMMAND_STATUS_FILE, STATUS_FILE);
		commandMap.put("DllNumber", Integer.toString(getCurrentMfc().getDllNo()));
		commandMap.put("PrinterID", (new StringBuffer("0x")).append(Integer.toHexString(getCurrentPrinterID()))
				.toString());
		commandMap.put("EndMark", "1");
		int retVal = ExecCommand(commandMap, true);
		return retVal;
	}

	/**
	 * [APIメソッド]
	 * ステータスモニタを中断する。
	 *
	 * @return  int		実行結果 (負値はエラー)
	 */
	public int StatusMonitorSuspend() {
		LinkedHashMap commandMap = new LinkedHashMap();
		commandMap.put("Command", "StatusMonitorSuspend");
		commandMap.put(COMMAND_STATUS_FILE, STATUS_FILE);
		commandMap.put("DllNumber", Integer.toString(getCurrentMfc().getDllNo()));
		commandMap.put("PrinterID", (new StringBuffer("0x")).append(Integer.toHexString(getCurrentPrinterID()))
				.toString());
		commandMap.put("EndMark", "1");
		int retVal = ExecCommand(commandMap, true);
		return retVal;
	}

	/**
	 * [APIメソッド]
	 * ステータスモニタの終了を要求する。
	 *
	 * @return  int		実行結果 (負値はエラー)
	 */
	public int StatusMonitorTerminate() {
		LinkedHashMap commandMap = new LinkedHashMap();
		// The helper's command name for this request is StatusMonitorTerminateReqEnd.
		commandMap.put("Command", "StatusMonitorTerminateReqEnd");
		commandMap.put(COMMAND_STATUS_FILE, STATUS_FILE);
		commandMap.put("DllNumber", Integer.toString(getCurrentMfc().getDllNo()));
		commandMap.put("PrinterID", (new StringBuffer("0x")).append(Integer.toHexString(getCurrentPrinterID()))
				.toString());
		commandMap.put("EndMark", "1");
		int retVal = ExecCommand(commandMap, true);
		return retVal;
	}

	/**
	 * [APIメソッド]
	 * 全ての印刷ジョブのキャンセルを要求する。
	 *
	 * @return  int		実行結果 (負値はエラー)
	 */
	public int PrintJobAllCancel() {
		LinkedHashMap commandMap = new LinkedHashMap();
		commandMap.put("Command", "PrintJobAllCancel");
		commandMap.put(COMMAND_STATUS_FILE, STATUS_FILE);
		commandMap.put("DllNumber", Integer.toString(getCurrentMfc().getDllNo()));
		commandMap.put("PrinterID", (new StringBuffer("0x")).append(Integer.toHexString(getCurrentPrinterID()))
				.toString());
		commandMap.put("EndMark", "1");
		int retVal = ExecCommand(commandMap, true);
		return retVal;
	}

	/**
	 * [APIメソッド]
	 * 接続中のMFCが動作可能かを確認する。
	 *
	 * @return  int		実行結果 (負値はエラー)
	 */
	public int MachineIsActive() {
		LinkedHashMap commandMap = new LinkedHashMap();
		commandMap.put("Command", "MachineIsActive");
		commandMap.put(COMMAND_STATUS_FILE, STATUS_FILE);
		commandMap.put("DllNumber", Integer.toString(getCurrentMfc().getDllNo()));
		commandMap.put("PrinterID", (new StringBuffer("0x")).append(Integer.toHexString(getCurrentPrinterID()))
				.toString());
		commandMap.put("EndMark", "1");
		// The result is only the RetCode item of the status file; no other item is read.
		int retVal = ExecCommand(commandMap, true);
		return retVal;
	}

	public long getJobSize() {
		return jobSize;
	}

	public long getJobCount() {
		return jobCount;
	}

	/**
	 * Updated only by Progress. DataBuf polls it until it reaches 100.
	 */
	public long getProgressCount() {
		return progressCount;
	}

	/**
	 * Null until a PjlBuf call succeeds. The caller receives the stored array itself.
	 */
	public byte[] getPjlAnswer() {
		return pjlAnswer;
	}

	/**
	 * Null until MakePrList creates it. This is the internal list, so changes made by the caller
	 * show in later reads.
	 */
	public ArrayList getMfcInfoList() {
		return mfcInfoList;
	}

	/**
	 * [APIメソッド]
	 * 本クラスのインスタンスの終了処理を実行する。
	 *
	 * @return boolean  終了コマンドが成功した場合true
	 */
	public boolean BrPdrExit() {
		// Closing first means the helper receives Close for the open device before BrPdrExit.
		if (this.isOpened()) {
			Close();
		}

		LinkedHashMap commandMap = new LinkedHashMap();
		commandMap.put("Command", "BrPdrExit");
		commandMap.put(COMMAND_STATUS_FILE, STATUS_FILE);
		commandMap.put("EndMark", "1");
		final int retVal = ExecCommand(commandMap, true);
		// Stops the monitoring thread, which is assigned only in BrPdrStart.
		checkThread.threadInterrupt();

		return retVal >= 0;
	}

	/**
	 * [APIメソッド]
	 * BrPdrが動作可能状態(アクティブファイルが存在する)かを返す。
	 *
	 * @return  boolean  動作可能ならtrue
	 */
	public boolean BrPdrIsActive() {
		// Looks twice, before and after a 300 ms pause, so a marker that appears within that pause
		// still counts. An interrupt during the pause counts as not active.
		final File atvFile = new File(ACTIVE_FILE);
		final boolean preExist = atvFile.exists();

		if (preExist) {
			return true;
		} else {
			boolean afterExist;
			try {
				Thread.sleep(BRPDR_CHECK_TIME);
				afterExist = atvFile.exists();
			} catch (InterruptedException e) {
				afterExist = false;
			}

			return afterExist;
		}
	}

	/**
	 * [APIメソッド]
	 * 外部アプリBrPdrMai.exeを起動する。
	 * 状態確認処理を開始する。
	 * @param controller	FrameController		制御クラス
	 * @param config		UpdaterConfig		設定
	 * @return init result	boolean				初期化処理結果
	 */
	public boolean BrPdrStart(FrameController controller, UpdaterConfig config) {
		boolean success = true;
		try {
			// Stale files are removed first. An old marker would let BrPdr__RunCheck succeed
			// before the new helper is up, and a leftover command file would make every
			// createCommandFile call fail.
			File atvFile = new File(ACTIVE_FILE);
			if (atvFile.exists()) {
				atvFile.delete();
			}

			File cmdFile = new File(COMMAND_FILE);
			if (cmdFile.exists()) {
				cmdFile.delete();
			}

			// exec returns as soon as the process is started; this method does not wait for it to
			// end.
			Runtime.getRuntime().exec(BRPDR_EXEC_FILE);

			// Waits up to about 3 seconds for the marker. The monitoring thread is started even if
			// this check fails.
			success = this.BrPdr__RunCheck();

			checkThread = new BrPdrExecCheck();
			checkThread.start(controller, config);

		} catch (final IOException e1) {
			// A launch failure skips starting the monitoring thread.
			success = false;
		} catch (final SecurityException e1) {
			success = false;
		}

		return success;
	}

//---------------------------------------------------------------- private method
	private BrPdrUSBJointer() {}

	/**
	 * [BrPdrUSBJointer内限定メソッド]
	 * プリンタのスプール状態を保管する。
	 *
	 * @param ccount	long	印刷するジョブの数
	 * @param csize		long	印刷するジョブのサイズ
	 */
	private void setSpoolInfo(long ccount, long csize) {
		jobCount = ccount;
		jobSize = csize;
	}

	/**
	 * [BrPdrUSBJointer内限定メソッド]
	 * プリンタのProgressステータスを保管する。
	 *
	 * @param count	long	Progress状態で送られてくるステータス値
	 */
	private void setProgressCount(long count) {
		progressCount = count;
	}

	/**
	 * [BrPdrUSBJointer内限定メソッド]
	 * PjlBufメソッドで受信されたメッセージを保管する。
	 *
	 * @param answer	byte[]		プリンタから返されたデータ
	 */
	private void setPjlAnswer(byte[] answer) {
		pjlAnswer = answer;
	}

	/**
	 * [BrPdrUSBJointer内限定メソッド]
	 * オープンしているMFCの情報を返す。
	 *
	 * @return		MfcInfo		オープン状態のMFC
	 */
	private MfcInfo getCurrentMfc() {
		return currentMfc;
	}

	/**
	 * [BrPdrUSBJointer内限定メソッド]
	 * オープンしているMFCのIDを返す。
	 *
	 * @return		int			オープン状態のMFCのID
	 */
	private int getCurrentPrinterID() {
		return printerID;
	}

	/**
	 * [BrPdrUSBJointer内限定メソッド]
	 * オープンしているMFC情報を保管する。
	 *
	 * @param	mfcInfo				MfcInfo			MFC情報
	 */
	private void setCurrentMfc(MfcInfo mfcInfo) {
		currentMfc = mfcInfo;
	}

	/**
	 * [BrPdrUSBJointer内限定メソッド]
	 * オープンしているMFCのIDを保管する。
	 * @param	id	int		オープン状態のMFCのID
	 */
	private void setCurrentPrinterID(int id) {
		printerID = id;
	}

	/**
	 * [BrPdrUSBJointer内限定メソッド]
	 * MfcInfoを生成してリストに登録する。
	 *
	 * @param printerName	String		プリンタ名。
	 * @param driverName	String		プリンタドライバ名。
	 * @param portName		String		ポート名。
	 * @param dllNo			int			対応するMFCのDLL番号。
	 * @param address		String		IPアドレス
	 * @param isDefault		boolean		既定のプリンタかどうか。
	 * @param isOnline		boolean		オンラインフラグ。
	 */
	private void setMFCInfo(String printerName, String driverName, String portName, int dllNo, String address,
			boolean isDefault, boolean isOnline) {
		if (mfcInfoList == null) {
			mfcInfoList = new ArrayList();
		}

		mfcInfoList.add(new MfcInfo(printerName, driverName, portName, dllNo, address, isDefault, isOnline));
	}

	private int ExecCommand(LinkedHashMap commandMap, boolean isCommand) {
		// Builds the command text in the map's insertion order, skips any pair that is not two
		// Strings, and remembers the StatusFile value. For example, Close yields
		// "!*Command=Close,\n!*StatusFile=StatusFile.dat,\n!*DllNumber=...". The result is -1 if
		// the command file cannot be written.
		int returnCode = -1;
		StringBuffer command = new StringBuffer();
		String statusFileName = null;
		if (commandMap != null) {
			Iterator keyIterator = commandMap.keySet().iterator();
			Iterator valueIterator = commandMap.values().iterator();

			while (keyIterator.hasNext() && valueIterator.hasNext()) {
				Object keyObject = keyIterator.next();
				Object valueObject = valueIterator.next();
				if ((keyObject instanceof String) && (valueObject instanceof String)) {
					final String key = (String) keyObject;
					final String value = (String) valueObject;
					command.append((new StringBuffer(COMMAND_HEADER)).append(key).append(COMMAND_EQUAL).append(value)
							.append(COMMAND_SEPARATOR).toString());
					if (COMMAND_STATUS_FILE.equals(key.trim())) {
						statusFileName = value.trim();
					}
				}
			}

			// The old status file is deleted before sending, so a RetCode read afterwards can only
			// come from this command's reply.
			final File statusFile = new File(statusFileName);
			if (statusFile.exists()) {
				statusFile.delete();
			}

			// Only after a successful write does it block in commandWait until the helper deletes
			// the command file, then read RetCode.
			if (this.createCommandFile(command.toString(), isCommand)) {
				commandWait();
				returnCode = getReturnCodeFromStatusFile(statusFileName);
			}
		}

		return returnCode;
	}

	private int getReturnCodeFromStatusFile(String statusFileName) {
		// Accepts hex with a 0x prefix or decimal, so "0x1a" gives 26 and "-3" gives -3. A missing
		// file, missing item or bad number gives -1, the same value the helper itself may report.
		int retVal = -1;
		try {
			String val = getValueFromStatusFile(statusFileName, STATUS_RETURN_ITEM);

			if (val != null) {
				if (val.startsWith("0x")) {
					retVal = Integer.parseInt(val.substring(2), 16);
				} else {
					retVal = Integer.parseInt(val);
				}
			}

		} catch (IOException | NumberFormatException e) {}
		return retVal;
	}

	private String getValueFromStatusFile(String statusFileName, String itemName)
			throws IOException {

		// Reads the file in one call into a char array sized by its byte length, splits it on
		// commas, and checks each trimmed token for "!*" plus the item name. For example,
		// "!*RetCode=0x0,\n!*Percentage=40,\n" gives "40" for Percentage. Returns null if no token
		// matches.
		String returnString = null;
		File statusFile = new File(statusFileName);
		FileInputStream fis;
		try {
			fis = new FileInputStream(statusFile);
		} catch (FileNotFoundException e) {
			throw e;
		}
		InputStreamReader reader = new InputStreamReader(fis);
		try {
			char[] statusSource = new char[(int) statusFile.length()];
			reader.read(statusSource);
			String allStatus = new String(statusSource);

			String statusItem = new String(new StringBuffer(COMMAND_HEADER).append(itemName));
			StringTokenizer token = new StringTokenizer(allStatus, STATUS_COMMA);
			String code;

			while (token.hasMoreTokens()) {
				code = token.nextToken().trim();
				// Because this is a prefix test, an item name also matches longer names that begin
				// with it. The first match in file order wins.
				if (code.trim().startsWith(statusItem)) {
					// The value is everything after the last '=' in the token, trimmed. A matching
					// token without '=' ends the search with null.
					int startPos = code.lastIndexOf(COMMAND_EQUAL);
					if (startPos < 0) {
						break;
					}
					returnString = code.substring(startPos + 1).trim();
					break;
				}
			}
		} catch (IOException e) {
			throw e;
		} finally {
			// Both streams are closed on every path, including when the read throws.
			if (reader != null) {
				reader.close();
			}

			if (fis != null) {
				fis.close();
			}

		}

		return returnString;
	}

	private void commandWait() {
		// There is no time limit: it checks every 100 ms until the file is gone and ignores
		// interrupts, so a helper that never deletes the file keeps the caller here.
		final File commandFile = new File(COMMAND_FILE);
		final int waitTime = 100;

		while (commandFile.exists()) { // コマンドファイルが削除されるまで待機
			try { Thread.sleep(waitTime); } catch (InterruptedException e) {}
		}
	}

	private File createNewFile(String fileName) {
		// Any existing file of that name is deleted first, so a returned file is new and empty.
		// Null means it could not be created.
		File file = new File(fileName);
		if (file.exists()) {
			file.delete();
		}

		try {
			if (!file.createNewFile()) {
				return null;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

		return file;
	}

	private void setOpenFlag(boolean flag) {
		openFlag = flag;
	}

	private boolean isOpened() {
		return openFlag;
	}

	private boolean createCommandFile(String command, boolean isCommand) {
		boolean success = false;
		String fileName = null;

		if (isCommand) {
			fileName = COMMAND_FILE;
		} else {
			fileName = INTERRUPT_FILE;
		}

		File commandFile = new File(fileName);

		try {
			// An existing file means the helper has not yet taken the previous one, so nothing is
			// written and false is returned.
			if (commandFile.exists() || !commandFile.createNewFile()) {
				return false;
			}

			FileOutputStream fos = new FileOutputStream(commandFile);
			OutputStreamWriter writer = new OutputStreamWriter(fos);
			writer.write(command);
			writer.close();
			fos.close();
			success = true;
			
			// Each command is also appended, followed by a blank line, to a log file in the
			// working directory. An error here still returns true, because success is already set.
			RandomAccessFile out = new RandomAccessFile("BrPdrCmdCopy.txt", "rw");
			out.seek(out.length());
			out.writeBytes(new StringBuffer(command).append("\r\n\r\n").toString());
			out.close();
		} catch (IOException e) {
		}

		return success;
	}
	private int cStrLen(byte[] cStr) {
		int iResult = 0;

		// Counts bytes up to the first zero; the array must contain a zero.
		while (cStr[iResult] != 0) {
			iResult++;
		}

		return iResult;
	}

	private String toJavaStr(byte[] cStr) {
		String JavaStr = null;
		if (cStr != null) {
			try {
				// JISAutoDetect is a decode-only JDK charset that detects among Japanese
				// encodings. If it is unavailable, the platform default charset is used.
				JavaStr = new String(cStr, "JISAutoDetect");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				cStrLen(cStr);
				JavaStr = new String(cStr);
			}

			if (JavaStr != null) {
				JavaStr = JavaStr.trim();
			}
		}

		return JavaStr;
	}

	private int getCStrFromBuffer(byte[] cStr, byte[] Buffer, int iOffset) {
		int iResult = 0;
		// Copies bytes up to the first zero, appends a zero and returns the copied length. The
		// source must hold a zero within the destination length minus one.
		while (Buffer[iOffset + iResult] != 0) {
			cStr[iResult] = Buffer[iOffset + iResult];
			iResult++;
		}
		cStr[iResult] = 0;

		return iResult;
	}

	private int getIntFromBuffer(byte[] Buffer, int iOffset) {
		int i0 = Buffer[iOffset + 0];
		int i1 = Buffer[iOffset + 1];
		int i2 = Buffer[iOffset + 2];
		int i3 = Buffer[iOffset + 3];
		i0 = i0 & 0xFF;
		i1 = i1 & 0xFF;
		i2 = i2 & 0xFF;
		i3 = i3 & 0xFF;

		// Little-endian: bytes 0x01, 0x02, 0x00, 0x00 give 1 + 2*256 = 513. A top byte of 0x80 or
		// more gives a negative int.
		final int iResult = i0 + (i1 << 8) + (i2 << 16) + (i3 << 24);
		return iResult;
	}

	private int loadFile(byte[] byteBuff, String LoadFileName) {
		int iResult = 0;
		final int iBufSize = byteBuff.length;

		// Zero-fills first, so bytes past the end of the file read as zero.
		for (int ii = 0; ii < iBufSize; ii++) {
			byteBuff[ii] = 0;
		}

		try {
			int iFiSize = 0; // Byte
			FileInputStream LoadFile = new FileInputStream(LoadFileName);

			// A single read of up to the buffer size. Its count is returned; an empty file gives
			// -1 at end of stream, as does any IOException through the catch.
			iFiSize = LoadFile.read(byteBuff, 0, iBufSize);

			LoadFile.close();

			iResult = iFiSize;
		} catch (IOException e) {
			iResult = -1;
		}

		return iResult;
	}

    // アクティブファイルが作成されるまで、100ms間隔で最大30回確認する。
    private boolean BrPdr__RunCheck() {
        final File ActiveCheckFile = new File(ACTIVE_FILE);
        boolean bResult = false;

        for (int i = 0 ; i < 30 ; ++i) {
            // An interrupt ends the wait at once and reports not ready, since the marker is not
            // checked again.
            try { Thread.sleep(100); } catch (InterruptedException e) { break; }

            if (ActiveCheckFile.exists()) {
                bResult = true;
                break;
            }
        }

        return bResult;
    }

}
