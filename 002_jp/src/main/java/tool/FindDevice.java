/*
 * Finds printers and other devices by broadcasting one SNMP request and collecting the replies
 * into the devs list, then asks each device whose IP passes isConfiguredIP again, directly, to see
 * whether it still answers. Both synchronized methods set the inherited destination and timeout
 * before sending, so one instance runs only one query at a time.
 */
package tool;

import java.net.DatagramSocket;

public class FindDevice extends AbstractCommunication {
	DevSets devs = new DevSets();

	// 브로드캐스트
	public void discoverPrinter() {
		discover();
	}

	synchronized void discover() {
		DatagramSocket socket = null;
		try {
			DevSet reqDev = new DevSet();
			reqDev.set();
			byte[] encodePacket = encReqPacket(reqDev.getVarbinds());
			socket = new DatagramSocket();

			// 브로드캐스트 주소
			destination = "255.255.255.255";
			socket.setBroadcast(true);
			send(socket, destination, encodePacket);

			setTimeout(3);
			// The loop makes 256 receive calls and skips null results, so at most 256 replies are
			// kept.
			for (int i = 0; i < 256; i++) {
				varbind[] response = receive(socket);
				if (response != null) {
					// SNMP 응답패킷의 데이터를 DevSet타입으로 변환
					DevSet resDev = decodeToDevSet(response);
					// decodeToDevSet returns null for a reply it cannot read; that reply is skipped
					if (resDev != null) {
						resDev.setMore(true);
						devs.addElement(resDev);
					}
				}
			}
		} catch (Exception e) {
			if (MyUtility.debug == 1)
				e.printStackTrace();
		} finally {
			if (socket != null && !socket.isClosed())
				socket.close();
		}

		// x is the count before this loop, so entries appended below lie past x and are not
		// revisited.
		int x = devs.size();
		for (int i = 0; i < x; i++) {
			DevSet temp = (DevSet) devs.elementAt(i);
			String ip = temp.getIp();
			if (MyUtility.isConfiguredIP(ip)) {
				// 재호출로 현재 응답하는 장치인지 체크
				DevSet temp2 = checkPrinter(ip);
				if (temp2 == null) {
					if (getWhatErr() > 0) {
						// Stepping i and x back by one keeps the next entry, which shifts into
						// index i, from being skipped.
						devs.removeElementAt(i);
						i--;
						x--;
					} else {
						// 종료된 프린터
						temp.setConnection(false);
					}
				} else {
					// Only a reply whose MAC matches the broadcast entry is appended as connected;
					// otherwise the old entry is marked disconnected.
					if (temp.macEquals(temp2)) {
						temp2.setConnection(true);
						devs.addElement(temp2);
					} else {
						temp.setConnection(false);
					}
				}
			} else {
				// 기타 장치
				temp.setConnection(true);
				devs.addElement(temp);
			}
		}
	}

	// 한장치 살아있는지 체크
	synchronized DevSet checkPrinter(String address) {
		DevSet resDev = null;
		DatagramSocket socket = null;
		try {
			DevSet reqDev = new DevSet();
			reqDev.set();
			reqDev.setMore(true);
			byte[] encodePacket = encReqPacket(reqDev.getVarbinds());
			socket = new DatagramSocket();
			varbind[] response = null;

			destination = address;
			setTimeout(300);
			// Two attempts at most; an error from getWhatErr ends them early with null.
			for (int i = 0; i < 2; i++) {
				send(socket, destination, encodePacket);
				response = receive(socket);
				if (response != null) {
					// SNMP 응답패킷의 데이터를 DevSet타입으로 변환
					resDev = decodeToDevSet(response);
					return resDev;
				} else if(getWhatErr() > 0)
					return resDev;
			}
		} catch (Exception e) {
			if (MyUtility.debug == 1)
				e.printStackTrace();
		} finally {
			if (socket != null && !socket.isClosed())
				socket.close();
		}

		return resDev;
	}

	/**
	 * varbind[] 데이터를 DevSet타입으로 변환, 응답한 IP 설정도 포함임
	 * 
	 * @param vbs
	 *            응답패킷에서 파싱된 varbind 배열
	 * @return DevSet : 변환된 장치 정보, 첫 값이 AsnNull이면 null
	 */
	public DevSet decodeToDevSet(varbind[] vbs) {
		DevSet dev = null;
		int size = vbs.length;
		String s = vbs[0].getValue().toString();
		if (!s.equals("AsnNull")) {
			for (int i = 0; i < size; i++) {
				String oidCheck = vbs[i].getOid().toString();
				// The value under this OID is replaced by the reply's source address, so the
				// device record carries the responding IP.
				if (oidCheck.equals("1.3.6.1.4.1.1240.2.3.4.5.2.3.0")) {
					try {
						if (getFromIP() != null) {
							AsnOctets val = new AsnOctets(getFromIP());
							varbind vb = new varbind("1.3.6.1.4.1.1240.2.3.4.5.2.3.0", val);
							vbs[i] = vb;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			dev = new DevSet();
			dev.set(vbs);
			dev.setConnection(true);
		}
		return dev;
	}
}
