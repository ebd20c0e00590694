/*
 * Decides from the model list in UpdaterConfig whether a printer model gets an extra command, and
 * builds that command as bytes: an ESC character, the Constant.PJL_REQ_START text, CR LF and a
 * form feed, encoded with the platform default charset.
 */
package jp.co.obvovan.solutions;

/**
 * BrUpdSys.xmlのCommandSendModelに記載された機種へ送るPJLコマンド。
 * 送るPJL行は元のコードに記載がないため、最も単純な行 "@PJL" を
 * CommandSendModelBH3eと同じ枠（UEL、CR LFで終わる@PJL行、改ページ）で送る。
 */
public class CommandSendModel {

	private UpdaterConfig config = null;

	public CommandSendModel(UpdaterConfig updaterConfig) {
		this.config = updaterConfig;
	}

	/**
	 * 機種がCommandSendModelに記載されていればtrue。国コードは使用しない。
	 */
	public boolean isSendCommand(String model, String countryCode) {
		return config.getSysComSendModel().contains(model);
	}

	public byte[] getCommand() {
		StringBuffer sb = new StringBuffer();
		sb.append((char)0x1b);
		sb.append(Constant.PJL_REQ_START);
		sb.append('\r');
		sb.append('\n');
		sb.append('\f');
		return sb.toString().getBytes();
	}
}
