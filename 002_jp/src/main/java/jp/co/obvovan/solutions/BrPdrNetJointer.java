/*
 * Keeps one TCP connection to a device, whose address comes from an MfcInfo, on a fixed port, and
 * exchanges PJL command bytes over it. Open connects and remembers the device. PjlBuf writes a
 * command and, when asked, reads a reply that ends in CR LF FF, then keeps it for getPjlAnswer.
 * PjlFile and DataBuf both send through PjlBuf, and Close releases the socket and its streams.
 * Open must therefore come before any send, and several interface methods only return 0.
 */
package jp.co.obvovan.solutions;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class BrPdrNetJointer implements BaseJointer
{
	/**
	 * Single shared instance, created on the first getInstance call and reused after that.
	 */
	private static BrPdrNetJointer thisInstance = null;

	private long jobCount ;
	private long jobSize ;
	private long progressCount ;
	/**
	 * Holds the reply from the last PjlBuf call that read one; a later call that fails or does not
	 * read leaves the old value in place.
	 */
	private byte[] pjlAnswer = null ;

	private Socket mfcSocket = null;
	private MfcInfo currentMfc = null;
	/**
	 * Replaced with new streams on each PjlBuf call and closed by Close.
	 */
	private BufferedOutputStream output = null;
	private BufferedInputStream input = null;
	
	public static BrPdrNetJointer getInstance()
	{
		if( thisInstance == null) {
			thisInstance = new BrPdrNetJointer();
		}
		return thisInstance;
	}
	
	/**
	 * Returns 0 on success, BRPDR_RETC_NG when the host is unknown or the connect fails, and
	 * BRPDR_RETC_NG_OPEN_ALREADY while a socket is still held; the Socket constructor connects at
	 * once.
	 */
	public int Open( MfcInfo mi)
	{
		int retVal=0;
		if( mfcSocket == null){
			try{
				Socket currentSocket = new Socket(mi.getIpAddress(), Constant.BRPDR_MFC_PORT);
				setCurrentSocket(currentSocket);
				setCurrentMfc(mi);
			}catch(UnknownHostException uhe){
				retVal=BRPDR_RETC_NG;
			}catch(IOException e) {
				retVal=BRPDR_RETC_NG;
			}
		}else{
			retVal=BRPDR_RETC_NG_OPEN_ALREADY;
		}
		return retVal;
	}

	public int Close()
	{
		Socket mfcSocket = getCurrentSocket();
		int retVal=0;
		// With no socket this returns BRPDR_RETC_NG, but the streams below are still closed.
		if (mfcSocket == null || !mfcSocket.isConnected()){
			retVal=BRPDR_RETC_NG;
		}else{
			try{
				mfcSocket.close();
				// Clearing the field is what lets Open connect again.
				setCurrentSocket(null);
				retVal=0;
			}catch(IOException io){
				retVal=BRPDR_RETC_NG;
			}
		}
		try{
			if (output != null){
				output.close();
			}
			if (input != null){
				input.close();
			}
		}catch(IOException io){
			retVal=BRPDR_RETC_NG;
		}
		
		return retVal;
	}

	@Override
	public int PjlBuf( byte[] pjlCommand, long pjlAnswerSize, long timeOut, boolean isRetBuf){
		int realPjlAnswerSize = (int)pjlAnswerSize;
		Socket mfcSocket = getCurrentSocket();
		int retVal=0;
		if( mfcSocket == null || mfcSocket.isClosed()){
			retVal = BRPDR_RETC_NG_NET;
		}else{
			try{
				// The timeout is in milliseconds and bounds each read; the finally block sets it
				// back to 0, meaning no timeout.
				mfcSocket.setSoTimeout( (int)timeOut);
				mfcSocket.setSendBufferSize(pjlCommand.length);
				output = new BufferedOutputStream(mfcSocket.getOutputStream(),pjlCommand.length);
			    
				output.write(pjlCommand);
				output.flush();

			    if(isRetBuf)
			    {
			    	input = new BufferedInputStream(mfcSocket.getInputStream());
			    	byte[] returnData = new byte[realPjlAnswerSize];
			    	int i = 0;
					// read byte by byte until CR LF FF terminates the answer
					while(i < returnData.length){
						// Reading one byte at a time stops right after the form feed instead of
						// waiting for more data; the loop also ends at end of stream or when the
						// buffer is full.
						if(input.read(returnData, i, 1) != -1){
							if(i >= 2 && returnData[i] == 0x0c && returnData[i-1] == 0x0a && returnData[i-2] == 0x0d){
								break;
							}
						}else{
							break;
						}
						i++;
					}

					// The second scan cuts at the first form feed, e.g. a received "OK\r\n\f"
					// stops the first loop at index 4 and gives a 4-byte answer "OK\r\n"; unfilled
					// bytes stay 0.
					i = 0;

					while(i < returnData.length){
						if(returnData[i] != 0x0c){
							i++;
						}else{
							break;
						}
					}
					
					ByteArrayOutputStream buf = new ByteArrayOutputStream();
					buf.write(returnData, 0, i);
					buf.close();
					byte[] retBuf = buf.toByteArray();
					
				
					if (retBuf == null || retBuf.length == 0) {
						return BRPDR_RETC_NG_TIME_OUT;
					}
					
					// A zero first byte means nothing was read, and a leading form feed means an
					// empty answer; both return the timeout code without storing an answer.
					if (returnData[0] == 0x0 || returnData[0] == 0x0c) {
						return BRPDR_RETC_NG_TIME_OUT;
					}
					
					setPjlAnswer(retBuf);
			    }
			}catch(SocketException se){
				retVal= BRPDR_RETC_NG_NET;
			}catch(SocketTimeoutException se){
				retVal= BRPDR_RETC_NG_TIME_OUT;
			}
			catch(IOException io){
				retVal = BRPDR_RETC_NG;
			}finally{
				try{
					if(mfcSocket != null && !mfcSocket.isClosed()){
						mfcSocket.setSoTimeout(0);
					}
				}catch(SocketException se){
					se.printStackTrace();
				}
			}
		}
        return retVal;
	}
	/**
	 * Reads the whole file in one read call into a buffer one byte longer, sets that last byte to
	 * 12, a form feed, and then sends it. The answer file is written only when PjlBuf returns 0
	 * and isRetBuf is set; any file error gives BRPDR_RETC_NG_PJL_FILE_FILE_READ.
	 */
	public int PjlFile( String pjlCommandFile, String pjlAnswerFile, long timeOut, boolean isRetBuf)
	{
		int retVal=BRPDR_RETC_NG;
		File commandFile = new File(pjlCommandFile);
		FileInputStream input = null;
		FileOutputStream output = null;
		try{
			long commandFileSize = commandFile.length();
			byte[] command = new byte[(int)commandFileSize+1];
			input = new FileInputStream(commandFile);
			input.read(command);
			command[(int)commandFileSize] = 12;
			retVal = PjlBuf( command, Constant.BRPDR_RETURN_COMMAND_SIZE, timeOut, isRetBuf);
			if(retVal == 0 && isRetBuf){
				File answerFile = new File(pjlAnswerFile);
				output = new FileOutputStream(answerFile);
				output.write(getPjlAnswer());
				output.flush();
			}
		}catch(FileNotFoundException fe){
			retVal=BRPDR_RETC_NG_PJL_FILE_FILE_READ;
		}catch(IOException io){
			retVal=BRPDR_RETC_NG_PJL_FILE_FILE_READ;
		}finally{
			try{
				if(output != null) output.close();
				if(input != null) input.close();
			}catch(IOException io){
				retVal=BRPDR_RETC_NG_PJL_FILE_FILE_READ;
			}
		}
		return retVal;
	}

	/**
	 * Sends the data without reading a reply; isFirm does not change what is sent.
	 */
	public int DataBuf( byte[] data, boolean isFirm)
	{
		return this.PjlBuf(data, Constant.PJL_RET_SIZE, Constant.PJL_WRITE_TIMEOUT, false);
	}

	@Override
	public int DataFile(byte[] data, boolean isFirm) {
		return 0;
	}
	public int Progress()
	{
		return 0;
	}

	public int Cancel()
	{
		return 0;
	}
	/**
	 * Reports no spooled jobs by resetting the count and size to 0.
	 */
	public int SpoolStatus()
	{
		setSpoolInfo(0, 0);
		return 0;
	}
	public int StatusMonitorResume()
	{
		return 0;
	}
	public int StatusMonitorSuspend()
	{
		return 0;
	}
	public int StatusMonitorTerminate()
	{
		return 0;
	}
	public int PrintJobAllCancel()
	{
        return 0;
	}

	/**
	 * Returns 0 if the held socket reports connected; otherwise it tries to connect that same
	 * socket to the remembered device. It returns BRPDR_RETC_NG_OPEN_PRINTER_NON_ACTIVE when there
	 * is no socket or device, or when the connect fails.
	 */
	public int MachineIsActive(){
		Socket mfcSocket = getCurrentSocket();
		int retVal=0;
		if(mfcSocket != null && mfcSocket.isConnected()){
			retVal=0;
		}else{
			MfcInfo target = getCurrentMfc();
			if( target != null && mfcSocket != null) {
				try{
					InetSocketAddress address = new InetSocketAddress(target.getIpAddress(),Constant.BRPDR_MFC_PORT);
					mfcSocket.connect(address);
					retVal=0;
				}catch(IOException e){
					retVal = BRPDR_RETC_NG_OPEN_PRINTER_NON_ACTIVE;
				}
			}else{
				retVal = BRPDR_RETC_NG_OPEN_PRINTER_NON_ACTIVE;
			}
		}
		return retVal;
	}

	/////////////////////////////////////
	// others
	/////////////////////////////////////
	public long getJobSize(){
		return this.jobSize;
	}
	public long getJobCount(){
		return this.jobCount;
	}
	public long getProgressCount(){
		return this.progressCount;
	}
	public byte[] getPjlAnswer(){
		return this.pjlAnswer;
	}

	private BrPdrNetJointer(){
	}
	private void setSpoolInfo( long count, long size){
		this.jobCount = count;
		this.jobSize = size;
	}
	private void setProgressCount(long count){
		this.progressCount = count;
	}
	private void setPjlAnswer(byte[] answer){
		this.pjlAnswer = answer;
	}
	private MfcInfo getCurrentMfc(){
		return currentMfc;
	}
	private Socket getCurrentSocket()
	{
		return mfcSocket;
	}
	private void setCurrentMfc(MfcInfo mi){
		currentMfc = mi;
	}

	private void setCurrentSocket( Socket mfcSocket)
	{
		this.mfcSocket = mfcSocket;
	}


}
