/*
 * Application that saves transactions and answers model queries, through two entry points. The XML
 * form of execute fills one reused SaveTransaction from the message's XML document, parses and
 * saves it, then notifies the STAWorkflow. It also routes SUPERVISOR status updates and user
 * commands to that workflow. The object-message form fills the same transaction from the message's
 * data fields. It replies through the message itself and also handles CHECK_MODEL_LIST and
 * CHECK_MODELGROUP_LIST, which build text reports from the model provider container. Both forms
 * need the workflow, when set, to be an STAWorkflow.
 */
package PrireDex.PeakPerformance.STA;

import PrireDex.PeakPerformance.API.AbstractObjectMessage;
import PrireDex.PeakPerformance.API.UserMessage;
import PrireDex.PeakPerformance.Application.AbstractPeakPerformanceApplication;
import PrireDex.PeakPerformance.Application.IModel;
import PrireDex.PeakPerformance.Application.IModelGroup;
import PrireDex.PeakPerformance.Framework.Application.IModelProviderContainer;
import PrireDex.PeakPerformance.Framework.Application.ModelInfo;
import PrireDex.PeakPerformance.Framework.Config.PeakPerformanceConfig;
import PrireDex.PeakPerformance.STA.API.SaveTransaction;
import PrireDex.PeakPerformance.Utility.DateHandler;
import PrireDex.PeakPerformance.Utility.Xml.XmlReader;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class STA extends AbstractPeakPerformanceApplication
{

    public STA(String p_serviceName,String p_modelName,String p_name,String p_dasName)
    {
        super(p_serviceName,p_name,p_dasName);
        modelName = p_modelName;
        saveTransaction = new SaveTransaction();
        saveTransaction.setDasName(p_dasName);
    }
    /**
     * Shared by both execute forms and refilled on each call, so any field not set again keeps its
     * value from the last save.
     */
    private SaveTransaction saveTransaction = null;


    public String execute( String p_methodName , Node p_xmlNode)
    {
    	System.out.println(PeakPerformanceConfig.getInstance().getDefaultLoggerName());
        STAWorkflow workflow = null;
        // Reset first, so an unmatched method name or a workflow that is not set gives an empty
        // reply.
        replyMessage = "";

        if( p_methodName != null )
        {
            if( p_methodName.equals("SAVETRANSACTION") )
            {
                // Clears the error from the previous use of this reused transaction before it is
                // saved again.
                this.saveTransaction.setError("");
                this.saveTransaction.setData( XmlReader.toString(p_xmlNode.getOwnerDocument().getDocumentElement()) );
                this.saveTransaction.setUserName( this.userName);
                this.saveTransaction.setTarget(this.target);
                this.saveTransaction.setSource(this.source);
                this.saveTransaction.setReplyTID(this.TID);
                this.saveTransaction.setProcessID(this.PID);
                // parse runs after the sender fields are set and before save, so the saved record
                // holds both the parsed content and those fields.
                this.saveTransaction.parse(this.xmlReader,this.xmlData);
                this.saveTransaction.save();

                if( this.getWorkflow() != null )
                {

                    // Notified only after save has run, so the workflow sees the transaction as
                    // stored.
                    workflow = (STAWorkflow)this.getWorkflow();
                    workflow.onSaveTransaction( this.saveTransaction );
                }
                this.replyMessage = this.saveTransaction.ToReplyString();
            }
            else if( "SUPERVISOR".equalsIgnoreCase( source) )
            {

                // Reached for any method name other than SAVETRANSACTION when the source is
                // SUPERVISOR, including an empty name, since this test comes before the empty-name
                // test.
                if( this.getWorkflow() != null )
                {
                    workflow = (STAWorkflow)this.getWorkflow();
                    // An empty target is reported as status "GENERAL"; otherwise the target itself
                    // is passed as the status.
                    if( target.equals("") )
                    {
                        workflow.updateWFStatus( userName, "GENERAL");
                    }
                    else
                    {
                        workflow.updateWFStatus( userName, target);
                    }
                }
            }
            else if( p_methodName.equals("") )
            {
                if( this.getWorkflow() != null )
                {
                    workflow = (STAWorkflow)this.getWorkflow();
                    UserMessage l_userMessage= new UserMessage();
                    // The node is cast to Element, so this path expects an element node. The
                    // workflow may rewrite the message, and its final text becomes the reply.
                    l_userMessage.setUserMessage(XmlReader.toString((Element)p_xmlNode));
                    workflow.onUserCommand(l_userMessage);
                    this.replyMessage = l_userMessage.getUserMessage( );
                }

            }

        }
        else
        {
            this.replyMessage = "";
        }
        return this.replyMessage;
    }



    /**
     * Handles calls that arrive as object messages. It returns nothing: SAVETRANSACTION answers by
     * setting the message's reply text, and the other branches set replyMessage instead. No
     * SUPERVISOR branch exists on this path.
     */
    public void execute( String p_methodName ,AbstractObjectMessage  p_objectMessage)
    {
        System.out.println(PeakPerformanceConfig.getInstance().getDefaultLoggerName());
        // Taken once on entry, so the recorded execute time comes before the save and the workflow
        // call.
        String l_exeTime = DateHandler.getDateString("yyyy-MM-dd HH:mm:ss.SSS");
        STAWorkflow workflow = null;

        if( p_methodName != null )
        {
            if( p_methodName.equals("SAVETRANSACTION") )
            {

                this.saveTransaction.setError("");
                this.saveTransaction.setUserName( this.userName);
                this.saveTransaction.setTarget(this.target);
                this.saveTransaction.setSource(this.source);
                this.saveTransaction.setReplyTID(this.TID);
                this.saveTransaction.setProcessID(this.PID);
                // The DAS name is set again on each call, as well as in the constructor, from the
                // application's current DAS name.
                this.saveTransaction.setDasName(this.getDASName());
                // The application name, sent time and connectivity time are read from the
                // message's data under these keys and stored with the transaction.
                this.saveTransaction.setApplicationName(p_objectMessage.getData("appName"));
                this.saveTransaction.setSentTime(p_objectMessage.getData("sentTime"));
                this.saveTransaction.setConnectivityTime(p_objectMessage.getData("connectivityTime"));
                this.saveTransaction.setExecuteTime(l_exeTime);
                this.saveTransaction.save();

                if( this.getWorkflow() != null )
                {
                    workflow = (STAWorkflow)this.getWorkflow();
                    workflow.onSaveTransaction( this.saveTransaction);
                }

                // Marks the message as needing a reply and puts the saved transaction's reply text
                // in it.
                p_objectMessage.setReply(true);
                p_objectMessage.setMessage(this.saveTransaction.ToReplyString());

            }
            else if( p_methodName.equals("CHECK_MODEL_LIST") )
            {
               // Looks up this application's model provider container by its name and resolves the
               // model assigned to the message's target.
               IModelProviderContainer l_modelProviderContainer = ModelInfo.getInstance().getModelProviderContainer(this.getName());
               String l_target = p_objectMessage.getTarget();
               String l_modelName = l_modelProviderContainer.getModelName(l_target);
               String l_message = "[CHECK_MODEL_LIST] TARGET : " + l_target + ", MODEL : " + l_modelName;

               // The reply repeats the caller's pid, user, source, target, tid and pre-process
               // value, with the method name and the report text.
               this.replyMessage = UserMessage.buildUserMessage(this.getName(), p_objectMessage.getPid(), p_objectMessage.getUser( ), p_objectMessage.getSource( ), p_objectMessage.getTarget( ), p_objectMessage.getTid( ), p_methodName, p_objectMessage.getPreProcess( ), l_message);

				writeLog("STA", "execute(String, AbstractObjectMessage", l_message, (short) 10);
            }
            else if( p_methodName.equals("CHECK_MODELGROUP_LIST") )
            {
               IModelProviderContainer l_modelProviderContainer = ModelInfo.getInstance().getModelProviderContainer(this.getName());
               String l_target = p_objectMessage.getTarget();
               // Gets the model group for the target; its name heads the report.
               IModelGroup l_modelGroup = l_modelProviderContainer.getModelNameList(l_target);
               String l_modelGroupName = l_modelGroup.getModelName();

               StringBuilder l_sb = new StringBuilder();
               l_sb.append("[CHECK_MODELGROUP_LIST] TARGET : " + l_target+ ", MODEL_GROUP_NAME : " + l_modelGroupName + "\n");
               l_sb.append("---------------------------------------------------------------------" + "\n");
               l_sb.append("EQP" + "\t\t" + "MODEL" + "\n");

               // Walks every equipment name the container knows. For each one it writes one row
               // per model in the group, then a blank line. For example, equipment EQP1 with
               // models A and B gives "EQP1\t\tA", "EQP1\t\tB" and then an empty line.
               for(String l_eqp : l_modelProviderContainer.getEqpNameList())
               {
                   for(IModel l_model : l_modelGroup.getModelList(l_eqp))
                   {
                       l_sb.append(l_eqp + "\t\t" + l_model.getModelName() + "\n");
                   }
                   l_sb.append("\n");
               }
               l_sb.append("---------------------------------------------------------------------" + "\n");

               String l_message = l_sb.toString();

               this.replyMessage = UserMessage.buildUserMessage(this.getName(), p_objectMessage.getPid(), p_objectMessage.getUser( ), p_objectMessage.getSource( ), p_objectMessage.getTarget( ), p_objectMessage.getTid( ), p_methodName, p_objectMessage.getPreProcess( ), l_message);

				writeLog("STA", "execute(String, AbstractObjectMessage", l_message, (short) 10);
            }
            else if( p_methodName.equals("") )
            {
                if( this.getWorkflow() != null )
                {
                    workflow = (STAWorkflow)this.getWorkflow();
                    UserMessage l_userMessage= new UserMessage();
                    // Here the user command text comes from the message body rather than from XML.
                    l_userMessage.setUserMessage(p_objectMessage.getMessage());
                    workflow.onUserCommand(l_userMessage);
                    this.replyMessage = l_userMessage.getUserMessage( );
                }
            }
        }
        else
        {
            this.replyMessage = "";
        }
    }

    @Override
	public String getSyncData( )
	{
		return "OK TEST";
	}
}
