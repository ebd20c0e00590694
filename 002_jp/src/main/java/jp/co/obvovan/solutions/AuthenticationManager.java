/*
 * Supplies credentials to java.net requests. On the first request it shows the password panel
 * through the controller and reads the entered AuthenticationInfo. On any later request it marks a
 * failure and resends the same credentials.
 */
package jp.co.obvovan.solutions;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

public class AuthenticationManager extends Authenticator {
	
	private BasePanel nextPanel; 
	private FrameController controller;
	
	/**
	 * Static, so it is shared by all instances and is never reset here.
	 */
	private static boolean isFailure = false;
	
	private static AuthenticationInfo info;
	
    /**
     * オーセンティケーションを要求
     * 
     * @return {@inheritDoc}
     */
    protected PasswordAuthentication getPasswordAuthentication() {
    	
		// setController and setNextPanel must be called before the first request.
		if (info == null) {
			// Display password panel.
			controller.toNextPanel(nextPanel);
			info = AuthenticationInfo.getAuthenticationInfo();
		} else {
			// Authentication failed.
			isFailure = true;
		}
		return new PasswordAuthentication(info.getUserName(), info.getPassword());
    }
    
    public static boolean isFailure() {
		return isFailure;
	}

	public void setNextPanel(BasePanel nextPanel) {
		this.nextPanel = nextPanel;
	}

	public void setController(FrameController controller) {
		this.controller = controller;
	}
}
