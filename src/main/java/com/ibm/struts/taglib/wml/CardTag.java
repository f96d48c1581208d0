package com.ibm.struts.taglib.wml;

import com.ibm.portal.struts.common.PortletApiUtils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.MessageResources;
import org.apache.struts.util.ResponseUtils;

/**
 * CardTag displays a WML &lt;card&gt; tag.
 */
public class CardTag extends TagSupport
{
	    /**
	     * Each attribute is written into the card element only when non-null.
	     */
	    protected  String   id = null;
    public      String   getId() { return id; }
    public void setId(String id) { this.id = id; }
                         
                protected String   newcontext = null;
    public      String   getNewcontext() { return newcontext; }
    public void setNewcontext(String newcontext) { this.newcontext = newcontext; }
                         
                protected String   onenterbackward = null;
    public      String   getOnenterbackward() { return onenterbackward; }
    public void setOnenterbackward(String onenterbackward) { this.onenterbackward = onenterbackward; }
                                                                            
                protected String   onenterforward = null;
    public      String   getOnenterforward() { return onenterforward; }
    public void setOnenterforward(String onenterforward) { this.onenterforward = onenterforward; }
                                                                            
                protected String   ontimer = null;
    public      String   getOntimer() { return ontimer; }
    public void setOntimer(String ontimer) { this.ontimer = ontimer; }
                                                                            
                protected String   ordered = null;
    public      String   getOrdered() { return ordered; }
    public void setOrdered(String ordered) { this.ordered = ordered; }
                                                                            
                protected String   title = null;
    public      String   getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

	protected static MessageResources messages =
	  MessageResources.getMessageResources("org.apache.struts.taglib.wml.LocalStrings");
	
	/**
	* Generates the beginning of the card.
	*
	* @exception JspException if a JSP exception has occurred
	*/
	public int doStartTag() throws JspException {

		// Emits the WML card element only when PortletApiUtils.getUtilsInstance() returns null.
		if (PortletApiUtils.getUtilsInstance()==null){
		  StringBuffer results = new StringBuffer("<card");
		  
		  // Add id
		  if (id != null) {
			// Values are written verbatim without escaping, so an embedded double quote breaks the
			// attribute.
			results.append(" id=\"");
			results.append(id);
			results.append("\"");
		  }

		  // Add newcontext
		  if (newcontext != null) {
			results.append(" newcontext=\"");
			results.append(newcontext);
			results.append("\"");
		  }
		  
		  // Add onenterbackward
		  if (onenterbackward != null) {
			results.append(" onenterbackward=\"");
			results.append(onenterbackward);
			results.append("\"");
		  }

		  // Add onenterforward
		  if (onenterforward != null) {
			results.append(" onenterforward=\"");
			results.append(onenterforward);
			results.append("\"");
		  }

		  // Add ontimer
		  if (ontimer != null) {
			results.append(" ontimer=\"");
			results.append(ontimer);
			results.append("\"");
		  }

		  // Add ordered
		  if (ordered != null) {
			results.append(" ordered=\"");
			results.append(ordered);
			results.append("\"");
		  }

		  // Add title
		  if (title != null) {
			results.append(" title=\"");
			results.append(title);
			results.append("\"");
		  }

		  results.append(">");

		  // With no attributes set the output is just "<card>".
		  ResponseUtils.write(pageContext, results.toString());

		}
		// The body is always included, so card content renders even when the enclosing element is
		// suppressed.
		return (EVAL_BODY_INCLUDE);

	}

	/**
	* Generates the end of the card.
	*
	* @exception JspException if a JSP exception has occurred
	*/
	public int doEndTag() throws JspException {

		// Same test as doStartTag keeps the opening and closing card tags paired.
		if (PortletApiUtils.getUtilsInstance()==null){
		  ResponseUtils.write(pageContext,"</card>");
		}
		return (EVAL_PAGE);

	}

	/**
	* Release all allocated resources.
	*/
	public void release() {

		// Resets all attributes for pooled reuse; super.release() is not called here.
		id = null;
        newcontext = null;
        onenterbackward = null;
        onenterforward = null;
        ontimer = null;
        ordered = null;
        title = null;

	}
}
