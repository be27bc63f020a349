/*
 * Carries a transaction's tid, application name and timing strings as a message of kind
 * STA/SAVETRANSACTION. parse fills the fields from a request's data/transaction and data/time
 * nodes, ToString writes them back in that layout, and ToReplyString writes a shorter reply. save
 * stores one row in SAVETID_TMP_PP through a DAS2 connection named by dasName, so setDasName must
 * be called first. reply, target, tid, xmlWriter and writeLog are inherited.
 */
package PrireDex.PeakPerformance.STA.API;

import PrireDex.PeakPerformance.API.PeakPerformanceMessage;
import PrireDex.PeakPerformance.DAS2.DBHandler.DAS2;
import PrireDex.PeakPerformance.DAS2.Util.AbstractQueryParameter;
import PrireDex.PeakPerformance.DAS2.Util.QueryParameter;
import PrireDex.PeakPerformance.Utility.StringHandler;
import PrireDex.PeakPerformance.Utility.Xml.XmlReader;

import org.w3c.dom.Node;

public class SaveTransaction extends PeakPerformanceMessage {

	/**
	 * Read and written only through its accessors; save and the XML methods never use it.
	 */
	private long seqId = 0;

	private long transactionId = 0;

	private String applicationName = null;

	private String sentTime = null;

	private String connectivityTime = null;

	private String parseTime = null;

	private String executeTime = null;

	private String workflowTime = null;
	
	/**
	 * Name handed to DAS2 when save opens its connection; stays null until setDasName is called.
	 */
	private String dasName = null;

	public SaveTransaction() {
		super("STA", "SAVETRANSACTION");
	}

	public String getConnectivityTime() {
		return connectivityTime;
	}

	public void setConnectivityTime(String connectivityTime) {
		this.connectivityTime = connectivityTime;
	}

	public String getExecuteTime() {
		return executeTime;
	}

	public void setExecuteTime(String executeTime) {
		this.executeTime = executeTime;
	}

	public String getParseTime() {
		return parseTime;
	}

	public void setParseTime(String parseTime) {
		this.parseTime = parseTime;
	}

	public String getSentTime() {
		return sentTime;
	}

	public void setSentTime(String sentTime) {
		this.sentTime = sentTime;
	}

	/**
	 * Get the Unique Sequence Id
	 */
	public long getSeqId() {
		return seqId;
	}

	/**
	 * Set the Unique Sequence Id
	 */
	public void setSeqId(long seqId) {
		this.seqId = seqId;
	}

	/**
	 * Get the Transaction Id
	 */
	public long getTransactionId() {
		return transactionId;
	}

	/**
	 * Set the Transaction Id
	 */
	public void setTransactionId(long transactionId) {
		this.transactionId = transactionId;
	}

	public String getWorkflowTime() {
		return workflowTime;
	}

	public void setWorkflowTime(String workflowTime) {
		this.workflowTime = workflowTime;
	}

	/**
	 * Save TID into DB
	 */
	public void save() {
		DAS2 l_das = null;
		try {
			l_das = new DAS2(this.dasName);
			AbstractQueryParameter l_columnMap = new QueryParameter();
			// The key combines the RAWID column with the SEQ_SAVETID_TMP_PP.NEXTVAL expression and
			// passes null as its value.
			l_columnMap.put("RAWID+SEQ_SAVETID_TMP_PP.NEXTVAL", null);
			l_columnMap.put("APPLICATION_NAME", applicationName);
			// EQID and TID take the inherited target and tid fields, not transactionId.
			l_columnMap.put("EQID", target);
			l_columnMap.put("TID", tid);
			l_columnMap.put("CLIENT_DT", sentTime);
			l_columnMap.put("CONNECTIVITY_DT", connectivityTime);
			l_columnMap.put("EXECUTE_DT", executeTime);
			l_columnMap.put("CREATE_BY", 0);
			l_columnMap.put("LAST_UPDATE_BY", 0);
			l_das.insert("INSERT_SAVE_TID", "SAVETID_TMP_PP", l_columnMap);
		} catch (Exception e) {
			// Any failure, from opening the connection through the insert, is only logged at level
			// 10 with its stack trace, so the caller of save gets no sign of it.
			writeLog("SaveTransaction", "save", StringHandler.getStackTrace(e), (short) 10);
			return;
		} finally {
			// l_das is null only when the DAS2 constructor threw; otherwise the connection is
			// closed whether or not the insert succeeded.
			if (l_das != null) {
				l_das.close();
			}
		}
	}

	/**
	 * Parse the message
	 */
	public void parse(XmlReader p_reader, Node p_xmlNode) {
		try {
			// Only requests are read; on a reply every field keeps its earlier value.
			if (!reply) {
				String l_tid = null;

				// Get the transaction tid
				Node l_xmlNode = p_reader.getNode(p_xmlNode, "data/transaction");
				l_tid = p_reader.getAttribute(l_xmlNode, "tid");
				applicationName = p_reader.getAttribute(l_xmlNode, "appName");
				try {
					// A missing or non-numeric tid gives 0.
					transactionId = Long.parseLong(l_tid);
				} catch (Exception e) {
					transactionId = 0;
				}

				// Get the communication times
				Node l_timeNode = p_reader.getNode(p_xmlNode, "data/time");
				sentTime = p_reader.getNodeText(l_timeNode, "sentTime");
				connectivityTime = p_reader.getNodeText(l_timeNode, "connectivityTime");
				// executeTime and workflowTime are not read here, so they keep whatever their
				// setters gave them.
				parseTime = p_reader.getNodeText(l_timeNode, "parseTime");
			}
		} catch (Exception e) {
			// Fields parsed before the exception keep their new values; the rest keep their old
			// ones.
			writeLog("SaveTransaction", "parse", e.toString(), (short) 10);
		}
	}

	public String ToString() {
		buildHeader();
		// Written in the form that parse reads.
		xmlWriter.startElement("data");
		xmlWriter.startElement("transaction");
		// transactionId is written as decimal text, e.g. 42 becomes "42", which parse turns back
		// into 42 with Long.parseLong.
		xmlWriter.setAttribute("tid", "" + transactionId);
		xmlWriter.setAttribute("appName", applicationName);
		xmlWriter.endElement();
		xmlWriter.startElement("time");
		xmlWriter.writeElement("sentTime", sentTime);
		xmlWriter.writeElement("connectivityTime", connectivityTime);
		xmlWriter.writeElement("parseTime", parseTime);
		xmlWriter.endElement();
		xmlWriter.endElement();
		return buildEndHeader();
	}

	public String ToReplyString() {
		buildReplyHeader();
		// Unlike ToString, there is no data wrapper, and sentTime goes on the transaction element
		// as an attribute instead of in a time element.
		xmlWriter.startElement("transaction");
		xmlWriter.setAttribute("tid", "" + transactionId);
		xmlWriter.setAttribute("appName", applicationName);
		xmlWriter.setAttribute("sentTime", sentTime);
		xmlWriter.endElement();
		return buildEndReplyHeader();
	}

	public String getApplicationName() {
		return applicationName;
	}

	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}

	public void setDasName(String dasName) {
		this.dasName = dasName;
	}
}
