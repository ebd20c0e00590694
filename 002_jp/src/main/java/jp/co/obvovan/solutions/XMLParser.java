/*
 * Reads an XML file into a DOM tree and fetches element values or nodes by a slash-separated tag
 * path. open parses the file into xmlDoc, which every lookup walks from the document root; lookups
 * need a successful open first. getTaglist splits the path; intermediate steps follow only the
 * first matching child, and the last step collects every match through getNodes. Values are read
 * from each element's first child and pass through convertReturnCode, which turns the two
 * characters backslash and n into a newline.
 */
package jp.co.obvovan.solutions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.ListIterator;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * XMLParserクラス
 */
public class XMLParser {

    private static final String XMLDELIMITER = "/";
    private String xmlFile = null;
    /**
     * Null until a parse succeeds and again after close; isOpened reports on this field alone.
     */
    private Document xmlDoc = null;

    /**
     * デフォルトコンストラクタ
     */
    public XMLParser() {
    }

    /**
     * コンストラクタ
     * @param fileName
     */
    public XMLParser(String fileName) {
        open(fileName);
    }

    /**
     * XMLファイルを読み込む
     * @param fileName
     */
    public void open(String fileName){

        // Any earlier document is dropped first, so a failed parse leaves the object closed rather
        // than holding the old tree.
        if(xmlDoc != null){
            close();
        }

        // The name is stored before parsing, so after a failed open getXMLFileName still returns
        // it while isOpened is false.
        this.xmlFile = fileName;
        DocumentBuilderFactory dbFactory;
        DocumentBuilder builder;

        try {
            dbFactory = DocumentBuilderFactory.newInstance();
            // 外部エンティティを読み込まない(未対応のパーサでは無視)
            try {
                // External entities are turned off in their own try block, so a parser that
                // rejects these features still parses the file.
                dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException e) {
                // 未対応の機能
            }
            builder = dbFactory.newDocumentBuilder();

            xmlDoc = builder.parse(new File(fileName));
        } catch (ParserConfigurationException e) {
            // Parse errors are printed, not thrown; callers must check isOpened to detect a failed
            // open.
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * ファイルを閉じる
     */
    public void close(){
        this.xmlDoc = null;
        this.xmlFile = null;
    }

    /**
     * パスに存在する最初の値を文字列で取り出す
     * @param xPath
     * @return
     *          存在しない場合はnull
     */
    public String getValueAsString(String xPath){
        String returnValue = null;
        // 取り出し
        ArrayList valueList = getValueAsArrayList(xPath);
        if(valueList.size() > 0){
            // A missing element gives null, but an element without text gives "" from
            // getValueAsArrayList, so callers can tell the two apart.
            returnValue = (String)valueList.get(0);
        }
        return returnValue;
    }

    /**
     * 指定したパスの値取り出す
     * 複数ある場合はすべての値を戻す
     *
     * @param xPath
     * @return
     */
    public ArrayList getValueAsArrayList(String xPath){
        ArrayList valueList = new ArrayList();
        // パースしたXMLDocument
        NodeList nodeList;
        // 指定したXMLツリー
        Node node;

        // XPathのタグリストを取得
        ArrayList tagList = getTaglist(xPath);
        // An empty path such as "" or "/" yields no tags, the loop never runs and an empty list is
        // returned.
        int xPathDepth = tagList.size();

        // The walk starts at the document's own children, so the first tag must name the root
        // element; if no file is open, xmlDoc is null and this call throws NullPointerException.
        nodeList = xmlDoc.getChildNodes();

        for(int i=0; i<xPathDepth; i++){
            // 最終ツリーの場合、Valueを取得
            if(i == xPathDepth-1){
                // すべてのValueを配列に保存し、戻す。
                ArrayList lastNodes = getNodes(nodeList, (String)tagList.get(i));
                ListIterator nodesIterator = lastNodes.listIterator();
                while(nodesIterator.hasNext()){
                    node = (Node)nodesIterator.next();
                    String value;
                    // Only the first child's value is read, so text after a nested element is not
                    // included. An element with no children, or whose first child is an element,
                    // yields "".
                    if (node.getFirstChild() != null && node.getFirstChild().getNodeValue() != null) {
                        value = node.getFirstChild().getNodeValue();
                    } else {
                        value = "";
                    }
                    valueList.add(convertReturnCode(value));
                }
                break;
            }else{
                // Only the first match is followed: for "a/b/c" with two b elements, c elements
                // under the second b are not returned.
                node = getFirstNode(nodeList, (String)tagList.get(i));
                if(node == null){
                    // A missing intermediate tag ends the walk with an empty list.
                    break;
                }
                nodeList = node.getChildNodes();
            }
        }
        return valueList;
    }

    /**
     * XMLファイル名を取得する。
     * @return
     */
    public String getXMLFileName(){
        return this.xmlFile;
    }

    /**
     * XMLファイルを読み込んでいるか調べる。
     *
     * @return オープンされていれば、trueをかえす。
     */
    public boolean isOpened(){
        if(xmlDoc != null){
            return true;
        }else{
            return false;
        }
    }

    /**
     * XMLPathのタグリストを作成
     * @param xPath
     * @return
     */
    private ArrayList getTaglist(String xPath){
        // XPathのタグリストを作成
        ArrayList tagList = new ArrayList();
        // StringTokenizer skips empty tokens, so "/root/item", "root/item" and "root//item" all
        // give [root, item].
        StringTokenizer tokenizer = new StringTokenizer(xPath, XMLDELIMITER);
        while (tokenizer.hasMoreTokens()) {
            tagList.add(tokenizer.nextToken());
        }
        return tagList;
    }

    /**
     * 1つ目に見つかったノードを戻す
     * @param nodeList
     * @param tagName
     * @return
     */
    public Node getFirstNode(NodeList nodeList, String tagName){
        ArrayList list= getNodes(nodeList, tagName);
        if(list.size() > 0){
            return (Node)list.get(0);
        }else{
            return null;
        }
    }

    /**
     * 指定したNodeListから指定したタグのノードListを戻す
     * @param nodeList
     * @param tagName
     * @return
     */
    private ArrayList getNodes(NodeList nodeList, String tagName){
        ArrayList returnNodes = new ArrayList();;

        // Null input gives an empty list rather than an exception.
        if(tagName == null || nodeList == null){
            return returnNodes;
        }
        // 1階層分のノードを取り出す
        int nodeLength = nodeList.getLength();
        Node node;

        for(int i=0; i<nodeLength; i++){
            node = nodeList.item(i);
            // ノードの名前と要素の名前が一致すれば、戻り値にセット
            if(tagName.equals(node.getNodeName())){
                returnNodes.add(node);
            }
        }

        return returnNodes;
    }

    /**
     * 改行コード変換
     * \n(文字) -> \n(Java改行コード)
     * @param node
     * @return
     */
    private String convertReturnCode(String node){
        int charSize = node.length();
        char[] tempChar = new char[charSize];
        // 配列の位置を記録
        int j=0;

        for(int i=0; i<charSize; i++){
            // The final character cannot start a pair, so it is copied as is, which keeps
            // charAt(i+1) in range.
            if(i<charSize-1){
                // The two input characters backslash and n become one newline: "a\nb" written
                // literally (4 chars) becomes a, newline, b (3 chars), with j ending at 3.
                if(node.charAt(i) == '\\' && node.charAt(i+1) == 'n'){
                    tempChar[j] = "\n".charAt(0);
                    // iをさらに1増やす
                    i++;
                }else{
                    tempChar[j] = node.charAt(i);
                }
            }else{
                tempChar[j] = node.charAt(i);
            }
            j++;
        }

        // 配列にコピー
        char[] outputChar = new char[j];
        for(int k=0; k<j;k++){
            outputChar[k] = tempChar[k];
        }

        return new String(outputChar);
    }

    /**
     * 指定したパスに対応するノードをすべて戻す
     * @param xPath
     * @return
     */
    public ArrayList getTargetNodeList(String xPath){
        ArrayList returnNodes = new ArrayList();
        // パースしたXMLDocument
        NodeList nodeList;
        // 指定したXMLツリー
        Node node;

        // XPathのタグリストを取得
        ArrayList tagList = getTaglist(xPath);
        int xPathDepth = tagList.size();

        // Same walk as getValueAsArrayList, but the matched nodes themselves are returned, and
        // this also needs an open document.
        nodeList = xmlDoc.getChildNodes();

        for(int i=0; i<xPathDepth; i++){
            // 最終ツリーの場合、ノードを取得
            if(i == xPathDepth-1){
                // すべてのNodeを配列に保存し、戻す。
                returnNodes = getNodes(nodeList, (String)tagList.get(i));
                break;
            }else{
                node = getFirstNode(nodeList, (String)tagList.get(i));
                if(node == null){
                    break;
                }
                nodeList = node.getChildNodes();
            }
        }
        return returnNodes;
    }

    /**
     * 指定したノードの1階層目の子ノードで指定した名前のノードをすべて戻す 複数ある場合はすべて戻す
     * @param nodeList
     * @param tagName
     * @return
     */
    public ArrayList getAllChildNodes(NodeList nodeList, String tagName){
        ArrayList returnNodes = new ArrayList();

        // すべてのNodeを配列に保存し、戻す。
        returnNodes = getNodes(nodeList, tagName);

        return returnNodes;
    }

}
