/*
 * Builds, for one model name, a command string from the BrUpdWsw.xml file. The model's
 * SendCommandNo is looked up in ModelList, and then the SendCommand entry with the same number is
 * found in SendCommandList. Each Command under that entry becomes an "@PJL EEPROMWRITEBR WSW"
 * block with ADDRESS, LENGTH and DATA lines. All the blocks follow a fixed escape prefix. The
 * constructor does all of the parsing, isSendCommand tells whether the model was found, and
 * getCommand returns the text as bytes.
 */
package jp.co.obvovan.solutions;

import java.util.ArrayList;
import java.util.Iterator;

import org.w3c.dom.Node;

public class CommandSendModelBH3e {

	private static final String WORKER_SWITCH_XML = "BrUpdWsw.xml";

	/**
	 * Pairs a model name with the send-command number read from its Model node.
	 */
	private class WorkerSwitchModelInfo {
        String model;
        String commandName;
        public WorkerSwitchModelInfo(String model, String commandName) {
            this.model = model;
            this.commandName = commandName;
        }

        public String getModel() {
            return this.model;
        }
        public String getCommandName() {
            return this.commandName;
        }
    }

    /**
     * Null when the model has no Model entry; otherwise the complete command text.
     */
    String sendCommandWsw;

	public CommandSendModelBH3e(UpdaterConfig updaterConfig, String modelName, String areaName) {
		CommandSendWorkerSwitch wswFileParser 
			= new CommandSendWorkerSwitch(WORKER_SWITCH_XML);
		this.sendCommandWsw = wswFileParser.getSendCommand(modelName);
	}
	
	public boolean isSendCommand() {
		if (this.sendCommandWsw == null) {
			return false;
		}

		return true;
	}

	/**
	 * Call only after isSendCommand returns true, since the field is dereferenced; getBytes uses
	 * the platform default charset.
	 */
	public byte[] getCommand() {
		return sendCommandWsw.getBytes();
	}

	private class CommandSendWorkerSwitch{
    
        /**
         * Paths are built by concatenation, e.g. MODEL is "/WorkerSwitch/ModelList/Model", and
         * passed to getTargetNodeList; the unprefixed names are child elements read with
         * getFirstNode.
         */
        private static final String WORKER_SWITCH = "/WorkerSwitch";
    
        private static final String MODEL_LIST = WORKER_SWITCH + "/ModelList";
        private static final String MODEL = MODEL_LIST + "/Model";
        private static final String MODEL_NAME = "Name";
        private static final String MODEL_SEND_COMMAND_NO = "SendCommandNo";
		
		private static final String SEND_COMMAND_LIST = WORKER_SWITCH + "/SendCommandList";
		private static final String SEND_COMMAND = SEND_COMMAND_LIST + "/SendCommand";
		private static final String SEND_COMMAND_NO = "SendCommandNo";
		private static final String COMMAND_LIST = "CommandList";
		private static final String COMMAND = "Command";
		private static final String COMMAND_LINE = "CommandLine";
		private static final String ADDRESS = "ADDRESS";
		private static final String LENGTH = "LENGTH";
		private static final String DATA = "DATA";
		
		XMLParser parser;
    
        public CommandSendWorkerSwitch(String fileName){
            this.parser = new XMLParser(fileName);
        }
           
        /**
         * Returns null for an unknown model. A known model whose number matches no SendCommand
         * yields only the prefix, because the block list is empty.
         */
        public String getSendCommand(String modelName) {
			String sendCommandName = getCommandName(modelName);
			if (sendCommandName == null) {
				return null;
			}
			StringBuffer sb = new StringBuffer();
			// The same fixed nine-character prefix is written once, before all blocks.
			sb.append((char)0x1b);
			sb.append((char)0x25);
			sb.append((char)0x2d);
			sb.append((char)0x31);
			sb.append((char)0x32);
			sb.append((char)0x33);
			sb.append((char)0x34);
			sb.append((char)0x35);
			sb.append((char)0x58);

			ArrayList sendCommand = getSendCommandInfo(sendCommandName);
            
            // 送信
            sb.append(getCommandWswList(sendCommand));
			return sb.toString();
		}
		
		private String getCommandWswList(ArrayList sendCommandList) {
			StringBuffer sb = new StringBuffer();
			Iterator sendCommandIterator = sendCommandList.iterator();
			while (sendCommandIterator.hasNext()) {
				Node sendCommand = (Node)sendCommandIterator.next();
				sb.append(getCommandWSW(sendCommand));
			}
			return sb.toString();
		}

		private String getCommandWSW(Node sendCommandNode) {
			// Each Command node needs ADDRESS, LENGTH and DATA children with text, and those texts
			// are copied verbatim.
			String address = this.parser.getFirstNode(sendCommandNode.getChildNodes(), ADDRESS)
								.getFirstChild().getNodeValue();
			String length = this.parser.getFirstNode(sendCommandNode.getChildNodes(), LENGTH)
								.getFirstChild().getNodeValue();
			String data = this.parser.getFirstNode(sendCommandNode.getChildNodes(), DATA)
								.getFirstChild().getNodeValue();
		
			return getCommandWSW(address, length, data);
		}

		private String getCommandWSW(String address, String length, String data) {
			StringBuffer sb = new StringBuffer();
			String crlf = getCrLf();
			sb.append("@PJL EEPROMWRITEBR WSW");
			sb.append(crlf);
			sb.append(new StringBuffer("ADDRESS=").append(address).toString());
			sb.append(crlf);
			sb.append(new StringBuffer("LENGTH=").append(length).toString());
			sb.append(crlf);
			sb.append(new StringBuffer("DATA=").append(data).toString());
			sb.append(crlf);
			sb.append((char)0x0c);
			return sb.toString();
		}

		private String getCrLf() {
			StringBuffer sb = new StringBuffer();
			sb.append((char)0x0d);
			sb.append((char)0x0a);
			return sb.toString();
		}

		/**
		 * Parses the Model nodes again on every call; every Model needs both a Name and a
		 * SendCommandNo child with text.
		 */
		private ArrayList getModelInfoList() {
            ArrayList modelNodeList = parser.getTargetNodeList( MODEL);
            ArrayList modelInfoList = new ArrayList();

            Iterator nodeIterator = modelNodeList.iterator();
            while (nodeIterator.hasNext()) {
                Node modelNode = (Node)nodeIterator.next();
                String modelName = this.parser.getFirstNode(modelNode.getChildNodes(), MODEL_NAME)
                                     .getFirstChild().getNodeValue();
                String commandName = this.parser.getFirstNode(modelNode.getChildNodes(), MODEL_SEND_COMMAND_NO)
                                     .getFirstChild().getNodeValue();
                                     
                modelInfoList.add(new WorkerSwitchModelInfo(modelName, commandName));
            }

            return modelInfoList;
        }

        /**
         * Uses exact, case-sensitive matching, so with duplicate names the first Model in document
         * order wins.
         */
        private String getCommandName(String modelName) {
            Iterator modelIterator = getModelInfoList().iterator();
            while (modelIterator.hasNext()) {
                WorkerSwitchModelInfo modelInfo = (WorkerSwitchModelInfo)modelIterator.next();
                if (modelName.equals(modelInfo.getModel())) {
                    return modelInfo.getCommandName();
                }
            }

            return null;
        }
        
		private ArrayList getSendCommandList() {
			ArrayList sendCommandList = this.parser.getTargetNodeList(SEND_COMMAND);
			return sendCommandList;
        }

		/**
		 * Takes the first SendCommand whose number matches and returns the Command children of its
		 * CommandList; with no match the list stays empty.
		 */
		private ArrayList getSendCommandInfo(String commandName) {
			ArrayList sendCommandInfo = new ArrayList();
			Iterator sendCommandIterator = getSendCommandList().iterator();
			while (sendCommandIterator.hasNext()) {
				Node sendCommandNode = (Node)sendCommandIterator.next();
				String getCommandName = this.parser.getFirstNode(
                    sendCommandNode.getChildNodes(), SEND_COMMAND_NO).getFirstChild().getNodeValue();
				
				if (commandName.equals(getCommandName)) {
					Node commandList = this.parser.getFirstNode(sendCommandNode.getChildNodes(), COMMAND_LIST);
					sendCommandInfo = this.parser.getAllChildNodes(
										commandList.getChildNodes(), COMMAND);
					break;
				}
			}
			return sendCommandInfo;
		}

    }

}
