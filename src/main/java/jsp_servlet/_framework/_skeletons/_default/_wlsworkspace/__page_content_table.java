/*
 * Produces the page_content_table response by writing two fixed blank-line blocks, running a
 * BeginRender tag, a single line break, then an EndRender tag and a final line break, all through
 * a UTF-8 ByteWriter. _jspService owns the request flow and stops as soon as a tag helper reports
 * SKIP_PAGE. Each helper builds a new tag, injects it, runs doStartTag and doEndTag, then destroys
 * and releases it. Static fields hold the text blocks and their UTF-8 bytes, which are computed
 * once when the class loads.
 */
package jsp_servlet._framework._skeletons._default._wlsworkspace;

import java.io.UnsupportedEncodingException;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.SimpleTag;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagAdapter;

import weblogic.jsp.internal.jsp.utils.SMAPUtils;
import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.DependencyInjectionHelper;
import weblogic.servlet.jsp.StaleChecker;

public final class __page_content_table extends  weblogic.servlet.jsp.JspBase implements  weblogic.servlet.jsp.StaleIndicator {



    /**
     * releaseTags cycles through all the parents of a custom action, and 
     * calls release on all those that implement Tag.  Note that a release
     * on a SimpleTag does nothing, and so we ignore those.
     */
    private static void releaseTags(PageContext pageContext, JspTag t) {
        JspTag tmp;
        
        while (t != null) {
            // preDestroy runs for every tag on the chain, whether it is a Tag or a SimpleTag, and
            // always before that tag is released.
            DependencyInjectionHelper.preDestroy(pageContext, t);
            if (t instanceof Tag) {
                tmp = t;
                t = ((Tag)t).getParent();
                try {
                    ((Tag)tmp).release();
                } catch (Exception e) {
                    // Ignore release errors
                }
            } else {
                // Any JspTag that is not a Tag is cast to SimpleTag; the loop ends when a tag
                // reports a null parent.
                t = ((SimpleTag)t).getParent();
            }
        }
    }

    public boolean _isStale() {
        
        return _staticIsStale((StaleChecker)getServletConfig().getServletContext());
    }


    public static boolean _staticIsStale(StaleChecker sci) {
        
        // The resource path and the fixed arguments go straight to the checker, which alone
        // decides staleness; this method adds no logic of its own.
        if (sci.isResourceStale("/framework/skeletons/default/wlsworkspace/page_content_table.jsp", 1320063193406L, "12.1.1.0", "Asia/Calcutta")) {
            return true;
        }
        return false;
    }

    private static boolean encodedBytesOk = true;
    private final static String originalEncoding ="UTF-8".intern();

    private static byte[] getBytes(String block) {
        try {
            return block.getBytes(originalEncoding);
        }
        catch (UnsupportedEncodingException e) {
            encodedBytesOk = false;
            // A null array is returned and encodedBytesOk records the failure; _jspService hands
            // that flag to the writer with setInitCharacterEncoding.
            return null;
        }
    }

	    /**
	     * Each text block is kept both as a string and as UTF-8 bytes, and write receives both;
	     * block0 is two CRLF pairs, block1 is one.
	     */
	    private final static java.lang.String  block0 ="\r\n\r\n";
	    private final static byte[]   block0Bytes = getBytes(block0);
	    private final static java.lang.String  block1 ="\r\n";
	    private final static byte[]   block1Bytes = getBytes(block1);
	    
	
    private static  weblogic.jsp.internal.jsp.JspFunctionMapper _jspxFnmap =  weblogic.jsp.internal.jsp.JspFunctionMapper.getInstance();

  
   
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

	JspTag currentTag = null;
	PageContext pageContext=JspFactory.getDefaultFactory().getPageContext(this, request, response,null, true, 8192, true);

        response.setHeader("Content-Type","text/html; charset=UTF-8");
	JspWriter out = pageContext.getOut();
        ByteWriter byteWriter = (ByteWriter) out;
        // Passes the flag computed at class load, so the writer knows whether the pre-encoded
        // blocks are valid.
        byteWriter.setInitCharacterEncoding(originalEncoding, encodedBytesOk);
	// Kept so that the error path can pop pushed body writers until the writer is back to this
	// one.
	JspWriter originalOut = out;
        request.getSession(true);


        try {
                        byteWriter.write(block0Bytes, block0);
                        byteWriter.write(block0Bytes, block0);
                        if (beginRenderTag(request, response, pageContext, currentTag, null)) {
                            return;
                        }
 // End of begin tag
                        byteWriter.write(block1Bytes, block1);
 // End of raw text
                        if (endRenderTag(request, response, pageContext, currentTag, null)) {
                            return;
                        }
 // End of end tag
                        byteWriter.write(block1Bytes, block1);
 // End of raw text
            
                        
		
                } catch (java.lang.Throwable throwable) {
		    // The stack trace is rewritten through the class's SMAP mapping before it is reported.
		    throwable.setStackTrace(SMAPUtils.loadSMAP(getClass()).processStackTrace(throwable.getStackTrace()));

                    if (!(throwable instanceof SkipPageException)) {
                        while (out != null && out != originalOut) out = pageContext.popBody();
			releaseTags(pageContext, currentTag);

			pageContext.handlePageException(throwable);
                    }
                } 

    } 

    private  boolean beginRenderTag(

ServletRequest request,
ServletResponse response,
PageContext pageContext, 
JspTag activeTag,
JspTag parent) throws Throwable {

	JspTag currentTag = activeTag;
	com.bea.netuix.servlets.jsp.taglib.BeginRender beginRender = null;
	int beginResult = 0;

	
	// A fresh BeginRender is created and injected on every call, so no tag instance is shared
	// between requests.
	if (beginRender == null) {
	    beginRender = new com.bea.netuix.servlets.jsp.taglib.BeginRender();
	    DependencyInjectionHelper.inject(pageContext, beginRender);
	}

	beginRender.setPageContext(pageContext);
	if (parent instanceof SimpleTag) {
	    beginRender.setParent(new TagAdapter((SimpleTag) parent));
	}
	else {
	    beginRender.setParent(null);
	}

	
	currentTag = beginRender;
        beginResult = beginRender.doStartTag();
	// Only EVAL_BODY_BUFFERED is an error here, because BeginRender is not a BodyTag; SKIP_BODY
	// and EVAL_BODY_INCLUDE both go on to doEndTag.
	if (beginResult != Tag.SKIP_BODY) {
            if (beginResult == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class com.bea.netuix.servlets.jsp.taglib.BeginRender does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
	}
        // On SKIP_PAGE the tag and all its parents are destroyed and released, and true tells
        // _jspService to return without further output.
        if (beginRender.doEndTag() == Tag.SKIP_PAGE) {
            currentTag = null;
	    releaseTags(pageContext,beginRender);
            return true;
        }


	// Normal finish: preDestroy and then release for this tag only, and false lets the caller
	// continue writing.
	currentTag = beginRender.getParent();
	DependencyInjectionHelper.preDestroy(pageContext, beginRender);
	beginRender.release();

      return false;
    }

    private  boolean endRenderTag(

ServletRequest request,
ServletResponse response,
PageContext pageContext, 
JspTag activeTag,
JspTag parent) throws Throwable {

	JspTag currentTag = activeTag;
	com.bea.netuix.servlets.jsp.taglib.EndRender endRender = null;
	int endResult = 0;

	
	if (endRender == null) {
	    endRender = new com.bea.netuix.servlets.jsp.taglib.EndRender();
	    DependencyInjectionHelper.inject(pageContext, endRender);
	}

	endRender.setPageContext(pageContext);
	// Tag.setParent accepts only a Tag, so a SimpleTag parent is wrapped in a TagAdapter; the null
	// passed from _jspService leaves the tag without a parent.
	if (parent instanceof SimpleTag) {
	    endRender.setParent(new TagAdapter((SimpleTag) parent));
	}
	else {
	    endRender.setParent(null);
	}

	
	currentTag = endRender;
        endResult = endRender.doStartTag();
	if (endResult != Tag.SKIP_BODY) {
            if (endResult == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class com.bea.netuix.servlets.jsp.taglib.EndRender does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
	}
        // SKIP_PAGE from EndRender releases it and its parents and returns true, which skips the
        // final line-break block.
        if (endRender.doEndTag() == Tag.SKIP_PAGE) {
            currentTag = null;
	    releaseTags(pageContext,endRender);
            return true;
        }


	currentTag = endRender.getParent();
	DependencyInjectionHelper.preDestroy(pageContext, endRender);
	endRender.release();

      return false;
    }


}
