package com.ibm.struts.taglib.wml;

import com.ibm.portal.struts.common.PortletApiUtils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.MessageResources;
import org.apache.struts.util.ResponseUtils;

/**
 * HeadTag displays an WML &lt;head&gt; tag.
 *
 *
 */

public class HeadTag extends TagSupport {
    
 	protected static MessageResources messages =
	MessageResources.getMessageResources("org.apache.struts.taglib.wml.LocalStrings");
	
    /**
    * Generate the beginning of the WML &lt;head&gt; tag.
    *
    * @exception JspException If a JSP exception has occurred
    */
    public int doStartTag() throws JspException {

		// Unlike the HTML head tag, the body is included inside a portal as well; only the
		// enclosing head element is dropped.
		if (PortletApiUtils.getUtilsInstance()==null) {
			ResponseUtils.write(pageContext, "<head>");
		}
			return (EVAL_BODY_INCLUDE);
    }
    
	public int doEndTag() throws JspException {
		// Same test as doStartTag keeps the opening and closing tags paired.
		if (PortletApiUtils.getUtilsInstance()==null) {
			ResponseUtils.write(pageContext,"</head>");
		}
		return (EVAL_PAGE);
    }
    
    public void release() {
    }
}
