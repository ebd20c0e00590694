/*
 * Turns a serial number into a 39-character block built from a time-based key. It first strips
 * double quotes from the serial. The block holds the 19-character key, an offset character, offset
 * minus one filler characters, and then each serial character XORed with a key character, keeping
 * the low 8 bits. getPos and getHexSize are separate helpers that read the offset character and
 * format a size.
 */
package jp.co.obvovan.solutions;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

/**
 * シリアルコードS/W化実装 モデルROMからシリアル番号を読み出して ROM書き込み時にモデルROMに記録するシリアル番号を暗号化して適切な内容に変換する
 */
public class ChgModelRomSerialCode {

	/** パスワードキー鍵長 */
	private static final int SERIAL_KEY_LENGTH = 19 ;

	/** シリアル番号長 */
	private static final int SERIAL_LENGTH        = 12 ;

	/** 付加領域長 */
	private static final int SERIAL_OFFSET_LENGTH = 7 ;

	/** 暗号化後シリアル番号鍵長 */
	private static final int SERIAL_DATA_LENGTH   = 39 ;

	/** 日付ベースキー フォーマット */
	private static final String DATEFORMAT = "yyyyMMdd-HHmmss-SSS" ;

	private static final String PADZERO = "0" ;

	/**
	 * シリアル番号データを暗号化
	 *
	 * @param serialNo シリアルコード
	 * @return 変換後のシリアルコードデータ
	 * @throws Exception 例外
	 */
	public static char[] chgmodelRomSerialCode( char[] serialNo ) throws Exception {

		char    offset  = 0 ;
		char [] serial_data ;

		serial_data = new char[ SERIAL_DATA_LENGTH ] ;
		char[] serial = chgSerialNo( serialNo ) ;
		int     length = serial.length ;

		char [] keystr = getSerialKey() ;

		// シリアル番号長オーバーの場合はそのまま戻す
		if( length > SERIAL_LENGTH ) {
			// Serials longer than 12 characters come back quote-stripped but not encoded, so the
			// result is not 39 characters long.
			return serial ;
		}

		// The fixed seed makes the filler characters the same on every call.
		Random ran = new Random( 0 ) ;

		// 付加領域をここで指定
		for( int i = 0; i < length; i++ ) {
			offset += serial[ i ] ;
			if( offset >= 256 ) {
				offset %= 256 ;
			}
		}
		// Example: "AB" sums to 65+66=131, 131%7=5, plus 1 gives offset 6, so five filler
		// characters follow. The offset always falls in 1..7.
		offset = (char)( (offset % SERIAL_OFFSET_LENGTH) + 1 ) ;

		// 鍵長のみコピー 残り部分には乱数をセットする
		int pos = 0 ;
		for( int i = 0; i < SERIAL_KEY_LENGTH; i++ ) {
			serial_data[ pos++ ] = keystr[ i ] ;
		}

		// 付加領域を書き込み
		serial_data[ pos++ ] = offset ;
		for( int i = 0; i < (offset - 1); i++ ) {
			// 0～255までの間で乱数をセットする
			serial_data[ pos++ ] = (char)( (ran.nextInt( Short.MAX_VALUE ) * 255) % 256 ) ;
		}
		for( int i = 0; i < length; i++ ) {
			// The key index i+offset is at most 11+7=18, which stays inside the 19-character key.
			// The result for "AB" sits at positions 25 and 26.
			serial_data[ pos++ ] = (char)(( serial[ i ] ^ keystr[ i + offset ]) % 256 ) ;
		}

		return serial_data ;
	}

	/**
	 * シリアル番号から '"' を除去する
	 *
	 * @param serial シリアル番号
	 * @return 除去後のシリアル番号
	 */
	public static char[] chgSerialNo(char[] serial) throws Exception {

		int size = 0 ;
		// The first pass counts the kept characters so the result array has exactly the right
		// size. An empty input gives an empty array.
		for(int i = 0 ; i < serial.length ; i++){
			if( serial[ i ] != '"' ) {
				size++ ;
			}
		}
		char[] newSerial = new char [ size ] ;
		size = 0 ;
		for(int i = 0 ; i < serial.length ; i++){
			if( serial[ i ] != '"' ) {
				newSerial[ size ] =serial[ i ] ;
				size++ ;
			}
		}
		return newSerial ;
	}
	/**
	 * 日付ベースの鍵文字列を取得
	 *
	 * @return 暗号化鍵文字列データ
	 */
	public static char[] getSerialKey() throws Exception {

		char [] keystr ;

		keystr = new char[ SERIAL_KEY_LENGTH ] ;

		Date now_time = Calendar.getInstance().getTime() ;

		DateFormat df = new SimpleDateFormat( DATEFORMAT ) ;

		// The pattern "yyyyMMdd-HHmmss-SSS" formats to 19 characters, which matches
		// SERIAL_KEY_LENGTH.
		return df.format( now_time ).toCharArray() ;
	}

	/**
	 * シリアルコードデータが格納されている先頭アドレスを求める
	 *
	 * @param enc_data 暗号データ
	 * @return 先頭アドレス
	 */
	public static int getPos( char enc_data[] ) throws Exception {

		int ret = SERIAL_DATA_LENGTH ;

		// This works out to 31 plus the offset character stored at index 19; an offset of 6 gives
		// 37.
		ret -= 8 - new Integer( enc_data[ SERIAL_KEY_LENGTH ] ).intValue() ;

		return ret ;
	}

	/**
	 * シリアルサイズを8桁の16進文字列(大文字)にする
	 *
	 * @param sz シリアルコード長
	 * @return 4バイトシリアルサイズ(00000000 ～ FFFFFFFF)
	 * @throws Exception 例外
	 */
	public static String getHexSize( int sz ) throws Exception {

		String hexStr = Integer.toHexString( sz ) ;
		int len = hexStr.length() ;

		if( len < 8 ) {
			// ８バイトにアラインするPadding用ゼロの個数
			int i = 8 - len ;
			StringBuffer sb = new StringBuffer() ;
			for( int j = 0; j < i; j++ ){
				sb.append( PADZERO ) ;
			}
			sb.append( hexStr ) ;
			hexStr = sb.toString() ;
		}
		// Example: 26 becomes "1a", is padded to "0000001a", and returns "0000001A". A negative
		// size already has 8 hex digits, so no padding is added.
		return hexStr.toUpperCase() ;
	}
}
