package com.ibm.struts.taglib.html;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.Globals;
import org.apache.struts.config.ModuleConfig;
import org.apache.struts.util.MessageResources;
import org.apache.struts.util.ResponseUtils;

/**
 * ScriptTag displays an HTML &lt;script&gt; tag.
 *
 */
public class ScriptTag extends TagSupport {

    // Initialize a Log instance for this class
    private static Log log = LogFactory.getLog(ScriptTag.class);

	/**
	 * Unlike the body and card tags, this tag has no portal test and always writes its markup.
	 */
	protected String language = null;

	public String getLanguage()
	{
		return this.language;
	}

	public void setLanguage(String language)
	{
		this.language = language;
	}

	protected String type = null;

	public String getType()
	{
		return this.type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	protected String src = null;

	public String getSrc()
	{
		return this.src;
	}

	public void setSrc(String src)
	{
		this.src = src;
	}

	protected String page = null;

	public String getPage()
	{
		return this.page;
	}

	public void setPage(String page)
	{
		this.page = page;
	}

	/**
	 * The message resources for this package.
	 */
	protected static MessageResources messages =
	  MessageResources.getMessageResources("org.apache.struts.taglib.html.LocalStrings");



	/**
	* Generate the beginning of the &lt;script&gt; tag.
	*
	* @exception JspException if a JSP exception has occurred
	*/
	public int doStartTag() throws JspException {
		StringBuffer results = new StringBuffer("<script");

		// Add language
		if (language != null) {
			results.append(" language=\"");
			results.append(language);
			results.append("\"");
		}

		// Add type
		if (type != null) {
			results.append(" type=\"");
			results.append(type);
			results.append("\"");
		}

        // try to get the fixed src
        try {
            // The outer catch logs any failure here, including a JspException from getFixedSrc,
            // as an error; the tag is still written without a src attribute.
            HttpServletResponse resp = (HttpServletResponse) pageContext.getResponse();
		    String fixedSrc = getFixedSrc();
		    if (fixedSrc != null) {
	            results.append(" src=\"");
	             try {
	                 // encodeURL may append session information to the URL; if it throws, the src
	                 // attribute is left empty but still closed.
	                 results.append(resp.encodeURL(fixedSrc));
	             } catch (Exception e) {
                 if (log.isErrorEnabled()) {
                     log.error("exception calling response.encodeURL( " + fixedSrc + " ): " + e.toString()); 
                 }
	             }
	            results.append("\"");
		    }
        } catch (Exception e) {
            if (log.isErrorEnabled()) {
                log.error("exception " + e.toString());
            }
        }
        // Closing the start tag after the try ensures well-formed output even when resolving src
        // failed.
        results.append(">");
        ResponseUtils.write(pageContext, results.toString());

		return (EVAL_BODY_INCLUDE);
	}

	public int doEndTag() throws JspException {
		ResponseUtils.write(pageContext,"</script>");

		return (EVAL_PAGE);
	}

	/**
	 * Get the fixed src, since neither <code>src</code> or
	 * <code>page</code> must result in a web application-aware
	 * URL being used in the results. This routine normalizes
	 * the source.
	 *
	 * @return String The src normalized for web application.
	 */
	protected String getFixedSrc() throws JspException {
		String fixedSrc = null;
		// page takes precedence over src when both are set.
		if (page != null) {
            if (log.isDebugEnabled()) {
                log.debug("we have a page attribute");
            }
        	// get the module configuration
			ModuleConfig moduleConfig =
				(ModuleConfig) pageContext.getRequest().getAttribute(Globals.MODULE_KEY);

			// get the http request
			HttpServletRequest req = (HttpServletRequest) pageContext.getRequest();
			
			/*
			 * if we don't have a module config, we're in classic struts
			 * mode and just return the page prepended by context path
			 */
			if ( moduleConfig == null ) {
				// With no module config the path is simply the context path plus page, for example
				// "/app" + "/js/a.js" gives "/app/js/a.js".
				fixedSrc = req.getContextPath() + page;
			} else {
	
				// build the href based on app,module configuration
	            StringBuffer idSrc = new StringBuffer();
	            // prefix with context path
	            idSrc.append(req.getContextPath());
				// The module prefix goes between the context path and page, for example "/app" +
				// "/admin" + "/js/a.js" gives "/app/admin/js/a.js".
				idSrc.append(moduleConfig.getPrefix());
				idSrc.append(page);
				fixedSrc = idSrc.toString();
			}
		} else if (src != null) {
            // src is used as given, without the context path or module prefix.
            fixedSrc = src;
        }
        if (log.isDebugEnabled()) {
            log.debug("fixedSrc is " + fixedSrc);
        }
		// Returns null when neither page nor src is set, and doStartTag then omits the src
		// attribute.
		return (fixedSrc);
	}
	/**
	 * Release all allocated resources.
	 */
	public void release() {

		super.release();
		// page is not reset here, so its value stays on a reused instance.
		type = null;
	    language = null;
	    src = null;
	}

}
