/*
 * Gathers static helpers for the tool: a debug print switch, checks and ordering for dotted IPv4
 * address strings, and lookup of localized text through a lazily loaded resource bundle. The
 * address checks build on one another: isDotIP checks the shape, addressSplitter cuts a checked
 * string into four octet strings, and the other methods add range and special-address rules. The
 * cached bundle's locale also decides whether text is encoded as SJIS.
 */
package tool;

import java.net.InetAddress;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class MyUtility {

	/**
	 * printDebug writes only while this is above zero, and it starts at zero.
	 */
	public static int debug = 0;

	public static void printDebug(String s) {
		if (debug > 0) {
			System.out.println(s);
		}
	}

	/**
	 * Accepts a name shorter than 32 bytes in the platform encoding that contains no dot. An empty
	 * string passes, and "a.b" throws MyException.
	 */
	public static void isNodeOK(String s) throws MyException {
		boolean ret = true;
		byte[] b;
		b = s.getBytes();
		int size = b.length;
		if (size < 0 || size >= 32)
			ret = false;
		else {
			for (int i = 0; i < b.length; i++) {
				if (b[i] == (byte) '.')
					ret = false;
			}
		}
		if (!ret)
			throw new MyException("Illegal address!");
	}
// IPアドレスを設定しているか・設定できるか
	public static boolean isConfiguredIP(String address){
		if(isIPAddress(address)){
			if(isDefaultIP(address)){
				return false;
			}else if(isAPIPA(address)){
				return false;
			}else{
				return true;
			}
		}else{
			return false;
		}
	}

/**
 * Refuses only a link-local target when this host's own address is also link-local. If the local
 * lookup fails, the target is allowed, and any other string, valid or not, returns true.
 */
public static boolean canControl(String address){
		boolean ret=false;
		String myAddress = null;

		if(isDefaultIP(address)){
			ret = true;
		}else if(isAPIPA(address)){
			try {
				myAddress = InetAddress.getLocalHost().getHostAddress();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			if (myAddress != null && isAPIPA(myAddress)) {
				ret = false;
			} else {
				ret = true;
			}
		}else{
			ret = true;
		}
		return ret;
	}

	// IPアドレスの大小比較
	public static int ipCompare(String ip1, String ip2){
		int ret=0;
		if(isIPAddress(ip1) && isIPAddress(ip2)){
			String[] ipStr1 = addressSplitter(ip1);
			String[] ipStr2 = addressSplitter(ip2);
			for(int i=0; i<4; i++){
				if(Integer.parseInt(ipStr1[i])>Integer.parseInt(ipStr2[i])){
					ret = 1;
					break;
				}else if(Integer.parseInt(ipStr1[i])<Integer.parseInt(ipStr2[i])){
					ret = -1;
					break;
				}else if(Integer.parseInt(ipStr1[i])==Integer.parseInt(ipStr2[i])){
					ret = 0;
				}
			}
		}else{
			if(isIPAddress(ip1)){
				ret = 1;
			}else if(isIPAddress(ip2)){
				ret = -1;
			}else{
				int x = ip1.compareTo(ip2) ;
				if(x < 0){
					ret = -1;
				}else if(x > 0){
					ret = 1;
				}else{
					ret = 0;
				}
			}
		}
		return ret;
	}

	public static boolean isDefaultIP(String address) {
		if (address.equals("192.0.0.192"))
			return true;
		else
			return false;
	}

	/// IPアドレスがAuto IP かどうかを判断
	public static boolean isAPIPA(String address) {
		boolean ret = false;
		if (isDotIP(address)) {
			String[] addressArray = addressSplitter(address);
			int[] intArray = new int[4];
			for (int i = 0; i < 4; i++) {
				intArray[i] = 0;
				// Integer.decode reads a leading zero as octal, so an octet written as 010 counts
				// as 8.
				intArray[i] = Integer.decode(addressArray[i]).intValue();
			}
			if ((intArray[0] == 169)
				&& (intArray[1] == 254)
				&& ((intArray[2] >= 0) && (intArray[2] <= 255))
				&& ((intArray[3] >= 0) && (intArray[3] <= 255))) {
				ret = true;
				return ret;
			} else {
				ret = false;
				return ret;
			}
		} else {
			ret = false;
			return ret;
		}
	}

	public static String[] addressSplitter(String s) { // 4つのオクテッド文字列
		String[] ret = new String[4];
		byte[] b = s.getBytes();
		int p = 0;
		for (int i = 0; i < 4; i++) {
			byte[] b2;
			int k = 0;
			while (b[p + k] != (byte) '.') {
				k++;
				if (p + k == b.length)
					break;
			}
			b2 = new byte[k];
			for (int j = 0; j < k; j++)
				b2[j] = b[p++];
			ret[i] = new String(b2);
			p++;
		}
		return ret;
	}

	// IPアドレスを判定する
	public static boolean isIPAddress(String address) {
		boolean ret = true;
		if (isDotIP(address)) {
			String[] addressArray = addressSplitter(address);
			for (int i = 0; i < 4; i++) {
				int temp = Integer.decode(addressArray[i]).intValue();
				if ((temp < 0) || (temp > 255))
					ret = false;
			}
			return ret;
		} else {
			ret = false;
			return ret;
		}
	}

	public static boolean isIP(String address)
		throws MyException {
		boolean ret = true;
		ret = isIPAddress(address);
		if (!ret)
			throw new MyException("Illegal address!");
		return ret;

	}

	static boolean isDotIP(String address) {
		byte[] b = address.getBytes();
		int piliod = 0;
		boolean ret = false;

		for (int i = 0; i < b.length; i++) {
			if (b[i] == (byte) '.') {
				piliod++;
				// 空のオクテット（先頭・連続・末尾のドット）は不可
				if (i == 0 || i == b.length - 1 || b[i - 1] == (byte) '.')
					return false;
			} else if (((byte) '/' >= b[i]) || ((byte) ':' <= b[i]))
				return false;
		}
		if (piliod == 3)
			ret = true;
		else
			ret = false;
		return ret;
	}


	static class MyException extends Exception {
		public MyException(String message) {
			super(message);
		}
	}


	// キーに対応する値をリソースバンドルから検索します。
	// キーが見つからない場合は、エラーメッセージを表示します。
	public static String getString(String key) {
		// Never returns null. A missing key, or a bundle that cannot be loaded, prints a note and
		// yields "Could not find resource: " plus the key and two spaces.
		String value = null;
		try {
			value = getResourceBundle().getString(key);
		} 	catch (MissingResourceException e) {
			System.out.println(
				"java.util.MissingResourceException: "
					+ "Couldn't find value for: "
					+ key);
		}
		if (value == null) {
			value = new StringBuffer("Could not find resource: ")
					.append(key).append("  ").toString();
		}
		return value;
	}


	// ロケールに応じた、リソースバンドルを返します。
	static ResourceBundle myResources = null;
	public static ResourceBundle getResourceBundle() {
		// The bundle is loaded once for the default locale and then kept. If getBundle throws, the
		// field stays null and the next call tries again.
		if (myResources == null) {
			myResources = ResourceBundle.getBundle("tool.MyResources");
		}
		return myResources;
	}


	//	ボタンのニーモニックとして使う文字を返します。
	public static char getMnemonic(String key) {
		// A missing key yields 'C', the first letter of the not-found text.
		return (getString(key)).charAt(0);
	}


	// ロケールが日本語のとき SJIS でエンコードしたバイトを返す。
	public static byte[] getEncodedBytes(String s){

		// getLocale gives the locale of the bundle actually loaded, which is "ja" only when
		// MyResources_ja was chosen, so a ja_JP default still matches.
		Locale currentLocale = getResourceBundle().getLocale();
		Locale jpLocale = new Locale ("ja");

		byte[] bt;
		// MEMO ロケールが日本語の場合
		if ( currentLocale.equals(jpLocale) ){
			try{
				// If SJIS is unsupported, the platform default charset is used instead.
				bt= s.getBytes("SJIS");
			}catch(Exception e){
				bt= s.getBytes();
			}
		}else{
			 bt = s.getBytes();
		}
		return bt;
	}

	// ロケールが日本語のときデコードした String を返す。
	public static String getDencodedString(AsnOctets obj){

		Locale currentLocale = getResourceBundle().getLocale();
		Locale jpLocale = new Locale ("ja");

		String st;
		// MEMO ロケールが日本語の場合
		if ( currentLocale.equals(jpLocale) ){
			try{
				byte[] bt = obj.getBytes();
				st = new String(bt,"SJIS");
			}catch(Exception e){
				st = obj.getValue();
			}
		}else{
			 st = obj.getValue();
		}
		return st;
	}
}
