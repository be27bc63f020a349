/*
 * Sub-application registered under the service name "SUBSTA". It hands saved transactions to its
 * AbstractESTASubWorkflow through doRun. Its execute only prints test output.
 */
package PrireDex.PeakPerformance.STA;

import PrireDex.PeakPerformance.STA.API.SaveTransaction;

import org.w3c.dom.Node;

public class SubSTA extends AbstractESTASubApplication {

	public SubSTA(String p_modelName) {
		super("SUBSTA",p_modelName);
	}
	@Override
	protected String execute(int p_method, Node p_node)
	{
		// Casting a null workflow is allowed, so the null check after it still applies. A workflow
		// of another type fails here.
		AbstractESTASubWorkflow l_workflow = (AbstractESTASubWorkflow) this.getWorkflow();
		if(l_workflow!=null)
		{
			System.out.println(l_workflow.toString());
		}
		System.out.println("TEST");
		// Returns null whatever the method number or node.
		return null;
	}
	/**
	 * Passes the transaction to the current workflow's doRun when a workflow is set, and always
	 * returns null.
	 */
	public String doRun(SaveTransaction p_transaction) {
		

		AbstractESTASubWorkflow l_workflow = (AbstractESTASubWorkflow) this.getWorkflow();
		if(l_workflow!=null)
		{
			l_workflow.doRun(p_transaction);
		}
		
		return null;
	}
	
	
}
