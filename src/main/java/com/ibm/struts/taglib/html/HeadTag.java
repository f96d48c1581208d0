package com.ibm.struts.taglib.html;

import com.ibm.portal.struts.common.PortletApiUtils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.MessageResources;
import org.apache.struts.util.ResponseUtils;

/**
 * HeadTag displays an HTML &lt;head&gt; tag.
 *
 *
 */
public class HeadTag extends TagSupport {

    protected static MessageResources messages =
      MessageResources.getMessageResources("org.apache.struts.taglib.html.LocalStrings");
	
	/**
	 * Writes the HTML head element outside a portal and skips the head body inside one.
	 */
	public int doStartTag() throws JspException
	{
	  int retval = EVAL_BODY_INCLUDE;	
	  
	  // When getUtilsInstance() is non-null, SKIP_BODY drops the whole head content, not just the
	  // enclosing element.
	  if (PortletApiUtils.getUtilsInstance()==null){
	    ResponseUtils.write(pageContext, "<HEAD>");
	  }else{
	    // inside a portal the head section is not rendered
	    retval = SKIP_BODY;
	  }
	  
	  return retval;

	}	
	
	/**
	* Generate the end of the &lt;head&gt; tag.
	*
	* @exception JspException if a JSP exception has occurred
	*/

	public int doEndTag() throws JspException {
	  // Same test as doStartTag keeps the opening and closing tags paired.
	  if (PortletApiUtils.getUtilsInstance()==null) {
	    ResponseUtils.write(pageContext,"</HEAD>");
	  }
	  return (EVAL_PAGE);
	  }

	/**
	* Release all allocated resources.
	*/
	public void release() {

	}

}
