/*
 * Factory that builds STA applications paired with a RetainSerialMessageHandler. initialize keeps
 * the MessageHandler element of the factory config as an XML string. createMessageHandler passes
 * that string to each handler it makes, so initialize has to be called before any handler is
 * created, or the handler gets null.
 */
package PrireDex.PeakPerformance.STA;

import PrireDex.PeakPerformance.Application.AbstractApplicationFactory;
import PrireDex.PeakPerformance.Application.AbstractPeakPerformanceApplication;
import PrireDex.PeakPerformance.Application.IPeakPerformanceApplication;
import PrireDex.PeakPerformance.Message.IMessageHandler;
import PrireDex.PeakPerformance.Message.RetainSerialMessageHandler;
import PrireDex.PeakPerformance.Utility.Xml.XmlReader;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class STARetainManager extends AbstractApplicationFactory
{
    public STARetainManager()
    {
    }

    /**
     * Set only by initialize with a non-null config; null until then.
     */
    private String handlerConfig = null;

    public IMessageHandler createMessageHandler()
    {
    	RetainSerialMessageHandler handler = new RetainSerialMessageHandler();
        handler.initialize(this.handlerConfig );
        return handler;
    }
    public AbstractPeakPerformanceApplication createApplication(String p_modelName , String  p_name)
    {
        // The new application takes this factory's name as its service name and the factory's DAS
        // name.
        STA  application = new STA( this.getName(),p_modelName,p_name,this.getDASName());
        return application;
    }
	/**
	 * p_modelType is not used; the result is the same STA as the two-argument overload.
	 */
	@Override
	public  IPeakPerformanceApplication createApplication(String p_modelType,	String p_modelName, String p_name)
	{
        STA  application = new STA( this.getName(),p_modelName,p_name,this.getDASName());
        return application;
	}

	public void initialize(String p_config)
	{

        if( p_config != null )
        {
             XmlReader reader = new XmlReader(p_config);
             // Only the root MessageHandler element of the config is kept, cast to Element and
             // stored as text.
             Node node = reader.getNode("/MessageHandler");
             this.handlerConfig  =XmlReader.toString((Element)node);
        }
	}
}
