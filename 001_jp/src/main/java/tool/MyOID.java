/*
 * Collects SNMP object identifier strings as interface constants so that other classes can refer
 * to them by name; under SNMP, a trailing .0 names the single instance of a scalar object.
 */
package tool;

public interface MyOID {

	String NC_TYPE = "1.3.6.1.2.1.1.1.0";	// sysDescr
	String CONTACT = "1.3.6.1.2.1.1.4.0"; // sysContact
	String LOCATION = "1.3.6.1.2.1.1.6.0"; // syslocation
	String MAC = "1.3.6.1.2.1.2.2.1.6.1";	// ifPhysAddress
	String MODEL = "1.3.6.1.2.1.25.3.2.1.3.1"; // hrDeviceDescr
	String DISP = "1.3.6.1.4.1.11.2.3.9.1.1.3.0";	// display
	String NODE = "1.3.6.1.4.1.1240.2.3.4.1.1.0";	// NodeName
	String HTTP = "1.3.6.1.4.1.1240.2.3.4.3.2.1.10.1"; //Model Name
	String IP = "1.3.6.1.4.1.1240.2.3.4.5.2.3.0";
}
