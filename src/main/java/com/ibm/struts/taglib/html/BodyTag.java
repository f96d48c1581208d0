package com.ibm.struts.taglib.html;

import com.ibm.portal.struts.common.PortletApiUtils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.MessageResources;
import org.apache.struts.util.ResponseUtils;

/**
 * Emits the HTML body element only when PortletApiUtils.getUtilsInstance() returns null; otherwise
 * the tag writes no markup and the body content passes through.
 */
public class BodyTag extends TagSupport
{

	protected String bgcolor = null;
	
	public String getBgcolor()
	{
		return this.bgcolor;
	}
	
	public void setBgcolor(String bgcolor)
	{
		this.bgcolor = bgcolor;
	}

	protected String text = null;
	
	public String getText()
	{
		return this.text;
	}
	
	public void setText(String text)
	{
		this.text = text;
	}

	protected String link = null;
	
	public String getLink()
	{
		return this.link;
	}
	
	public void setLink(String link)
	{
		this.link = link;
	}
	
	protected String alink = null;
	
	public String getAlink()
	{
		return this.alink;
	}
	
	public void setAlink(String alink)
	{
		this.alink = alink;
	}
	
	protected String vlink = null;
	
	public String getVlink()
	{
		return this.vlink;
	}
	
	public void setVlink(String vlink)
	{
		this.vlink = vlink;
	}	
	
	protected static MessageResources messages = MessageResources.getMessageResources("org.apache.struts.taglib.html.LocalStrings");
	
	/**
	* Generate the beginning of the &lt;body&gt; tag.
	*
	* @exception JspException if a JSP exception has occurred
	*/
	public int doStartTag() throws JspException {
	
		if (PortletApiUtils.getUtilsInstance()==null) {
		  StringBuffer results = new StringBuffer("<BODY");
		  
		  // Add bgcolor
		  if (bgcolor != null) {
			// Attribute values are appended as given, without escaping, so a value containing a
			// double quote ends the attribute early.
			results.append(" bgcolor=\"");
			results.append(bgcolor);
			results.append("\"");
		  }
		  
		  // Add text
		  if (text != null) {
			results.append(" text=\"");
			results.append(text);
			results.append("\"");
		  }
		  
		  // Add link
		  if (link != null) {
			results.append(" link=\"");
			results.append(link);
			results.append("\"");
		  }
		  
		  // Add alink
		  if (alink != null) {
			results.append(" alink=\"");
			results.append(alink);
			results.append("\"");
		  }
		  
		  // Add vlink
		  if (vlink != null) {
			results.append(" vlink=\"");
			results.append(vlink);
			results.append("\"");
		  }
		  results.append(">");
		  // Only attributes whose value is non-null are written, so with none set the output is
		  // just "<BODY>".
		  ResponseUtils.write(pageContext, results.toString());
		}

		// The body is included in both cases, so page content still renders when the enclosing
		// element is suppressed.
		return (EVAL_BODY_INCLUDE);
	}
	
	public int doEndTag() throws JspException {
	  // Uses the same test as doStartTag, so the closing tag appears exactly when the opening tag
	  // was written.
	  if (PortletApiUtils.getUtilsInstance()==null) {
  		ResponseUtils.write(pageContext,"</BODY>");
  	  }
		return (EVAL_PAGE);
	}

	/**
	* Release all allocated resources.
	*/
	public void release() {
		super.release();
		// Clears every attribute so a pooled instance does not carry values from its previous use.
		bgcolor = null;
		text = null;
		link = null;
		alink = null;
		vlink = null;
	}

}
