/*
 * Mutable holder for the device and driver details of one logged event. FrameController stamps its
 * log number and posts most of its fields as form pairs. portName and the isIFAX value are stored
 * here but are not part of that post.
 */
package jp.co.obvovan.solutions;

public class LogInfo {
    private String serialNo = null;
    private String modelName = null;
    private String countryCode = null;
    /**
     * Read through isIFAX, which returns this string and not IFAXExist.
     */
    private String isIFAX = null;
    private String firmVersion = null;
    /**
     * Both isIFAXExist and getIFAXExist return this same field.
     */
    private String IFAXExist = null;
    private String ifaxVersion = null;
    /**
     * Optional, and so is countryCode: when either is null, its pair is left out of the post.
     */
    private String CISCode = null;
    /**
     * 0 until setLogNo runs. FrameController.setErrorLogInfo overwrites it before each post.
     */
    private int logNo;
    /**
     * A primitive, so it is posted as 0 when never set, while the unset strings are posted as
     * "null".
     */
    private int driverCnt;
    private String driverName = null;
    /**
     * Held for callers but not included in the body that FrameController posts.
     */
    private String portName = null;
    /**
     * Sent as the last pair of the post, with no trailing separator.
     */
    private String Inspect_Mode = null;
    private String Cliant_Os = null;

    public String getCISCode() {
        return CISCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getDriverCnt() {
        return driverCnt;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getFirmVersion() {
        return firmVersion;
    }

    public String isIFAXExist() {
        return IFAXExist;
    }

    public String getIfaxVersion() {
        return ifaxVersion;
    }

    public String isIFAX() {
        return isIFAX;
    }

    public String getIFAXExist() {
        return IFAXExist;
    }

    public int getLogNo() {
        return logNo;
    }

    public String getModelName() {
        return modelName;
    }

    public String getPortName() {
        return portName;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setCISCode(String cisCode) {
        CISCode = cisCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDriverCnt(int count) {
        driverCnt = count;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setFirmVersion(String firmVersion) {
        this.firmVersion = firmVersion;
    }

    public void setIFAXExist(String ifaxExist) {
        IFAXExist = ifaxExist;
    }

    public void setIfaxVersion(String ifaxVersion) {
        this.ifaxVersion = ifaxVersion;
    }

    public void setIFAX(String ifax) {
        isIFAX = ifax;
    }

    public void setLogNo(int logNo) {
        this.logNo = logNo;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getInspect_Mode() {
        return Inspect_Mode;
    }

    public void setInspect_Mode(String inspectMode) {
        Inspect_Mode = inspectMode;
    }

    public void setCliant_Os(String cliantOs) {
        Cliant_Os = cliantOs;
    }

    public String getCliant_Os() {
        return Cliant_Os;
    }


}
