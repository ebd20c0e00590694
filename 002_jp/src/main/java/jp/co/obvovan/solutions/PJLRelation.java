/*
 * Builds PJL command bytes and parses text replies from a printer. The request, start and write
 * commands share one frame: ESC, a command constant, CRLF, the program line with the caller's
 * kind, and a closing CRLF plus form feed. The start and write commands also insert a size line
 * from ChgModelRomSerialCode.getHexSize, followed by a payload. setReqdata must store a reply
 * before getPJLret or setStartCommand is called, because the serial is read from that stored
 * reply. getPJL_INFOID and getPJL_SERIAL read the text between the first two double quotes of a
 * reply.
 */
package jp.co.obvovan.solutions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class PJLRelation {
	private byte[] reqdata = null;

	// PJLリクエストコマンドの設定
	public byte[] setReqCommand(String kind){
		StringBuffer sb = new StringBuffer();

		sb.append((char)0x1b);
		sb.append(Constant.PJL_REQUESTCOM);
		sb.append('\r');
		sb.append('\n');
		sb.append(Constant.PJL_PROGRAM);
		sb.append(kind);
		sb.append('\r');
		sb.append('\n');
		sb.append('\f');
	
		// getBytes uses the platform default charset, so any non-ASCII text in kind is encoded by
		// that charset.
		return sb.toString().getBytes();
	}
	
	// PJLスタートコマンドの設定
	public byte[] setStartCommand(String kind) throws Exception{
		byte[] bdat = null;
		
		// クラス呼び出しでシリアル変換⇒クラスからデータ取得
		char[] serial = getPJLret(Constant.PJL_REQUESTSER).toCharArray();
		char[] newSerial = ChgModelRomSerialCode.chgmodelRomSerialCode(serial);
		// The count from getPos sets how many leading chars of newSerial are copied, and it is
		// also the length written on the size line.
		int selsize = ChgModelRomSerialCode.getPos(newSerial);
		char[] setSerial = new char[selsize];
		for(int i=0;i<selsize;i++){
			setSerial[i] = newSerial[i];
		}
		String size = ChgModelRomSerialCode.getHexSize(selsize);
		
		StringBuffer sb = new StringBuffer();

		sb.append((char)0x1b);
		sb.append(Constant.PJL_STARTCOM);
		sb.append('\r');
		sb.append('\n');
		sb.append(Constant.PJL_PROGRAM);
		sb.append(kind);
		sb.append('\r');
		sb.append('\n');
		sb.append(Constant.PJL_STARTSERS);
		sb.append(size);
		sb.append('\r');
		sb.append('\n');
		sb.append(Constant.PJL_STARTSERD);

		StringBuffer sblast = new StringBuffer();

		sblast.append('\r');
		sblast.append('\n');
		sblast.append('\f');

		// コマンドとシリアルデータを合体
    	ByteArrayOutputStream out = new ByteArrayOutputStream();
    	
    	bdat = new byte[setSerial.length];
		for(int i=0;i<setSerial.length;i++){
			// Casting a char to byte keeps only its low 8 bits, so the serial is sent as one byte
			// per char regardless of charset.
			bdat[i] = (byte)setSerial[i];
		}
		
    	out.write(sb.toString().getBytes());
    	out.write(bdat);
    	out.write(sblast.toString().getBytes());
    	out.close();
    	
		byte[] com = out.toByteArray();

		return com;
	}
	
	// PJL ROM書き込みリクエストコマンドの設定
	public byte[] setWriteCommand(String kind,byte[] data) throws Exception{
		// The size line carries the payload's byte count, and the data follows the PROD line
		// unchanged.
		String size = ChgModelRomSerialCode.getHexSize(data.length);
		
		StringBuffer sb = new StringBuffer();

		sb.append((char)0x1b);
		sb.append(Constant.PJL_WRITECOM);
		sb.append('\r');
		sb.append('\n');
		sb.append(Constant.PJL_PROGRAM);
		sb.append(kind);
		sb.append('\r');
		sb.append('\n');
		sb.append(Constant.PJL_WRITEPROL);
		sb.append(size);
		sb.append('\r');
		sb.append('\n');
		sb.append(Constant.PJL_WRITEPROD);

		StringBuffer sblast = new StringBuffer();

		sblast.append('\r');
		sblast.append('\n');
		sblast.append('\f');

		// コマンドとROMデータを合体
    	ByteArrayOutputStream out = new ByteArrayOutputStream();
	    	
    	out.write(sb.toString().getBytes());
    	out.write(data);
    	out.write(sblast.toString().getBytes());
    	out.close();
    	
		byte[] com = out.toByteArray();

		return com;
	}
	
	
	
	// ファイル保存
	public void setFile(String filename,byte[] data){
        File outf = null;
        FileOutputStream output = null;
        
 		try {
        	outf = new File(filename);
        	// FileOutputStream replaces any existing file, and errors are only printed, so the
        	// caller gets no signal of failure.
        	output = new FileOutputStream(outf);
        	output.write(data);
        	output.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (output != null) output.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	// データ解析
	public String getPJLret(String param){
		String ret = null;
		int startIdx = -1;
		int endIdx = -1;
		
		String getdata = new String(reqdata);

		// 指定データの解析
		startIdx = getdata.indexOf(param);
		if (startIdx != -1){
			// The value runs from just after param to the next carriage return. For a reply line
			// X="AB12"\r and param X=, the substring is "AB12" with its quotes, which chgData then
			// strips.
			endIdx = getdata.indexOf('\r', startIdx);
			ret = getdata.substring(startIdx + param.length(), endIdx);
		}else{
			// A missing key yields an empty string rather than null.
			ret = "";
		}

		// "を取り除く
		ret = chgData(ret);
		
		return ret;
	}
	
	public void setReqdata(byte[] data){
		reqdata = data;
	}

	// データの""を取り除く
	public String chgData(String data){
		// Uses two passes: the first counts the non-quote chars to size the array, and the second
		// copies them. For example, "A1" with its surrounding quotes counts 2 and returns A1.
		int size = 0;
		char[] val = data.toCharArray();
		for (int i=0;i<val.length;i++){
			if(val[i] != '"'){
				size++;
			}
		}
		
		char[] newVal = new char[size];
		size = 0;
		for (int i=0;i<val.length;i++){
			if(val[i] != '"'){
				newVal[size] = val[i];
				size++;
			}
		}
		
		return new String(newVal);
	}


	// PJL情報リクエストコマンドの設定
	public byte[] setPJLInfoReqCommand(String kind){
		StringBuffer sb = new StringBuffer();

		sb.append((char)0x1b);
		sb.append(Constant.PJL_REQ_START);
		sb.append(kind);
		sb.append('\r');
		sb.append('\n');
		return sb.toString().getBytes();
	}

	// 戻り値からINFO IDの取得
	public ArrayList getPJL_INFOID(byte[] answerData){
		ArrayList ret = new ArrayList();
		String getData = new String(answerData);
		int startIdx = -1;
		int endIdx = -1;
		// "で囲まれた文字列を取得
		startIdx = getData.indexOf('"',0);
		endIdx = getData.indexOf('"',startIdx+1);
		String infoIdData = getData.substring(startIdx+1, endIdx);
		// 分解
		String separator = ":";
		String[] infoIdPart = infoIdData.split(separator);
		// 必ず要素は3つとなる想定
		// 情報は［OEMコード :日本語名:IDコード］と設定されている前提
		if(infoIdPart.length ==3){
			ret.add(infoIdPart[0]);
			ret.add(infoIdPart[1]);
			// IDコード文字列の先頭３文字を削除
			ret.add(infoIdPart[2].substring(3, infoIdPart[2].length()));
		}
		return ret;
	}

	// 戻り値からSERIALの取得
	public String getPJL_SERIAL(byte[] answerData){
		String ret = "";
		String getData = new String(answerData);
		int startIdx = -1;
		int endIdx = -1;
		// "で囲まれた文字列を取得
		startIdx = getData.indexOf('"',0);
		endIdx = getData.indexOf('"',startIdx+1);
		// Unlike getPJLret, this returns the quoted text as is, with no further stripping.
		ret = getData.substring(startIdx+1, endIdx);
		return ret;
	}
}
