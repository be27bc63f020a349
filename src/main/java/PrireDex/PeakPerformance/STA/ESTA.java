/*
 * Application that turns incoming XML calls into saved transactions and forwards them to an
 * ESTAWorkflow. execute chooses the path from the method name and the sender. SAVETRANSACTION
 * fills, parses and saves one reused SaveTransaction, then notifies the workflow. A SUPERVISOR
 * sender updates the workflow status. An empty method name passes the XML as a user command. The
 * object-message form of execute and getSyncData return fixed test output.
 */
package PrireDex.PeakPerformance.STA;

import PrireDex.PeakPerformance.API.AbstractObjectMessage;
import PrireDex.PeakPerformance.API.UserMessage;
import PrireDex.PeakPerformance.Application.AbstractEnhancedPeakPerformanceApplication;
import PrireDex.PeakPerformance.Framework.Config.PeakPerformanceConfig;
import PrireDex.PeakPerformance.STA.API.SaveTransaction;
import PrireDex.PeakPerformance.Utility.Xml.XmlReader;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class  ESTA extends AbstractEnhancedPeakPerformanceApplication
{
	public  ESTA(String p_serviceName,String p_modelName,String p_name,String p_das2Name)
	{
		super( p_serviceName,p_name,p_das2Name);

    		modelName = p_modelName;
    		saveTransaction = new SaveTransaction();
    		saveTransaction.setDasName(p_das2Name);
    }
	/**
	 * One SaveTransaction is kept for the life of the application and is refilled on each call, so
	 * every field it carries must be set again on every save.
	 */
	private SaveTransaction saveTransaction = null;
	@Override
	public String execute(String p_methodName , Node p_xmlNode)
	{
		System.out.println(PeakPerformanceConfig.getInstance().getDefaultLoggerName());

		ESTAWorkflow workflow = null;
		// Reset first, so a method name that matches no branch returns an empty reply.
		replyMessage = "";

		if(p_methodName!=null)
		{
			if(p_methodName.equals("SAVETRANSACTION"))
			{
				try {
					// Waits one second before saving. An interrupt only prints its stack trace and
					// the save goes on.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Clears any error left from the previous save on this reused object.
				this.saveTransaction.setError("");
				this.saveTransaction.setData(XmlReader.toString(p_xmlNode.getOwnerDocument().getDocumentElement()));
				this.saveTransaction.setUserName(this.userName);
				this.saveTransaction.setTarget(this.target);
				this.saveTransaction.setSource(this.source);
				this.saveTransaction.setReplyTID(this.TID);
				this.saveTransaction.setProcessID(this.PID);
				this.saveTransaction.parse(this.xmlReader, this.xmlData);
				this.saveTransaction.save();

				if(this.getWorkflow()!=null)
				{

					// A workflow of another type fails here with ClassCastException.
					workflow = (ESTAWorkflow)this.getWorkflow();
					workflow.onSaveTransaction(this.saveTransaction);
				}
				this.replyMessage = this.saveTransaction.ToReplyString();
			}
			else if ("SUPERVISOR".equalsIgnoreCase(source))
			{
				// Reached for any method name other than SAVETRANSACTION when the source is
				// SUPERVISOR, even an empty name, because this test comes before the empty-name
				// test.
				if(this.getWorkflow()!=null)
				{
					workflow=(ESTAWorkflow)this.getWorkflow();
					// An empty target is reported to the workflow as status "GENERAL".
					if(target.equals(""))
					{
						workflow.updateWFStatus(userName,"GENERAL");
					}else
					{
						workflow.updateWFStatus(userName,target);
					}
				}
			}
			else if(p_methodName.equals(""))
			{
				if(this.getWorkflow()!=null)
				{
					workflow = (ESTAWorkflow)this.getWorkflow();
					UserMessage l_userMessage= new UserMessage();
					l_userMessage.setUserMessage(XmlReader.toString((Element)p_xmlNode));
					workflow.onUserCommand(l_userMessage);
					this.replyMessage = l_userMessage.getUserMessage();
				}
			}
		}else
		{
			this.replyMessage = "";
		}
		return this.replyMessage;
	}

	@Override
	public void execute( String methodName,AbstractObjectMessage objectMessage)
	{
		System.out.println( "OK>>>>>" );
	}

	@Override
	public String getSyncData( )
	{
		return "OK TEST";
	}
}
