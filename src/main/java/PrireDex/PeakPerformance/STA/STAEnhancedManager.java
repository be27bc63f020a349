/*
 * Factory that builds ESTA applications paired with a SerializedControlMessageHandler. initialize
 * keeps the MessageHandler element of the factory config as text. createMessageHandler later
 * passes that text to each new handler, so initialize must run first or the handler gets null.
 */
package PrireDex.PeakPerformance.STA;

import PrireDex.PeakPerformance.Application.AbstractApplicationFactory;
import PrireDex.PeakPerformance.Application.AbstractPeakPerformanceApplication;
import PrireDex.PeakPerformance.Application.IPeakPerformanceApplication;
import PrireDex.PeakPerformance.Message.IMessageHandler;
import PrireDex.PeakPerformance.Message.SerializedControlMessageHandler;
import PrireDex.PeakPerformance.Utility.Xml.XmlReader;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class STAEnhancedManager extends AbstractApplicationFactory
{
	public STAEnhancedManager( )
	{
	}

	/**
	 * Stays null until initialize is given a config.
	 */
	private String handlerConfig;
	@Override
	public AbstractPeakPerformanceApplication createApplication(String p_modelName, String p_name)
	{
		// Each application gets the factory's name as its service name and the factory's DAS name.
		ESTA application = new ESTA(this.getName(),p_modelName,p_name,this.getDASName());
		return application;
	}

	@Override
	public IMessageHandler createMessageHandler()
	{
		SerializedControlMessageHandler handler = new SerializedControlMessageHandler();
		handler.initialize(this.handlerConfig);
		return handler;
	}

	@Override
	public void initialize(String p_config)
	{
		// A null config leaves handlerConfig unchanged.
		if( p_config != null )
		{
		     XmlReader reader = new XmlReader(p_config);
		     // The root MessageHandler element is cast to Element and stored as an XML string.
		     Node node = reader.getNode("/MessageHandler");
		     this.handlerConfig  =XmlReader.toString((Element)node);

		}


	}

	/**
	 * p_modelType is not used; this builds the same ESTA as the two-argument overload.
	 */
	@Override
	public IPeakPerformanceApplication createApplication(String p_modelType,
			String p_modelName, String p_name)
	{
		ESTA  application = new ESTA( this.getName(),p_modelName,p_name,this.getDASName());
		return application;
	}

}
