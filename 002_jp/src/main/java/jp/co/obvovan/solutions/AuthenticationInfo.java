/*
 * Holds one shared user name and password for HTTP authentication, reached through a lazily
 * created static instance. The getters block until the matching setter has stored a non-null
 * value. Each setter then wakes every waiting thread, so one thread can ask for credentials while
 * another supplies them later.
 */
package jp.co.obvovan.solutions;

/**
 * HTTP認証に使用する情報を保持します。
 * 
 *
 */
public class AuthenticationInfo {
    /**ユーザー名*/
    private String userName;
    /**パスワード*/
    private char[] password;
    
    private static AuthenticationInfo authenticationInfo;
    
    /**
     * コンストラクタ。<br/>
     * ＜説明＞<br/>
     * HTTP認証の情報をAthenticationInfo内に保持します。
     */
    private AuthenticationInfo() {
        // The constructor stores itself in the static field, so the field already refers to this
        // object before getAuthenticationInfo assigns it.
        authenticationInfo = this;
    }
    
    /**
     * 認証情報を保持するインスタンスを取得します。<br/>
     * 初回の呼び出し時にインスタンスを生成します。
     * @return 保持している認証情報
     */
    public static AuthenticationInfo getAuthenticationInfo() {
        
        //authenticationInfoがnullのときはまだインスタンスが生成されていない
        if(authenticationInfo == null) {
            //1回目は新規に生成する
            authenticationInfo = new AuthenticationInfo();
        }
        return authenticationInfo;
    }
    
    /**
     * 内部に保持するパスワードを取得します。<br/>
     * パスワードが設定されるまで待機します。
     * @return パスワード
     */
    public synchronized char[] getPassword() {
        try {
            // The loop rechecks after each wake, because setUserName also wakes threads waiting
            // for the password.
            while(password == null) {
                wait();
            }
        }catch(InterruptedException e) {
        }

        // If the thread is interrupted, the wait ends and the current value is returned, which may
        // still be null.
        return password;        
    }

    /**
     * 内部に保持するユーザー名を取得します。<br/>
     * ユーザー名が設定されるまで待機します。
     * @return ユーザー名
     */
    public synchronized String getUserName() {
        try{
            while(userName == null) {
                wait();
            }
        }catch(InterruptedException e) {
        }
        return userName;
    }

    /**
     * 内部に保持する情報にパスワードを格納します。
     * @param password パスワード
     */
    public synchronized void setPassword(char[] password) {
        this.password = password;
        // notifyAll releases waiters in both getters; each one re-tests its own field.
        notifyAll();
    }

    /**
     * 内部に保持する情報にユーザー名を格納します。
     * @param userName ユーザー名
     */
    public synchronized void setUserName(String userName) {
        this.userName = userName;
        notifyAll();
    }
    
}
