/*
 * Renders one page: it sets up a page context with UTF-8 output, writes fixed line-break blocks
 * around a BeginRender tag and an EndRender tag, and stops early if either tag asks to skip the
 * rest of the page. _jspService drives the request and calls beginRenderTag and then endRenderTag,
 * and each of these creates, runs and releases its own tag instance. The byte blocks and
 * encodedBytesOk are static, shared by all requests and fixed once during class initialisation.
 * _isStale lets the container ask whether the page resource has changed.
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

public final class __page_content extends  weblogic.servlet.jsp.JspBase implements  weblogic.servlet.jsp.StaleIndicator {



    /**
     * releaseTags cycles through all the parents of a custom action, and 
     * calls release on all those that implement Tag.  Note that a release
     * on a SimpleTag does nothing, and so we ignore those.
     */
    private static void releaseTags(PageContext pageContext, JspTag t) {
        JspTag tmp;
        
        while (t != null) {
            DependencyInjectionHelper.preDestroy(pageContext, t);
            if (t instanceof Tag) {
                tmp = t;
                // The parent is read before release is called, so the walk up the chain does not
                // depend on fields that release may reset.
                t = ((Tag)t).getParent();
                try {
                    ((Tag)tmp).release();
                } catch (Exception e) {
                    // Ignore release errors
                }
            } else {
                t = ((SimpleTag)t).getParent();
            }
        }
    }

    public boolean _isStale() {
        
        // The servlet context must also implement StaleChecker, or this cast throws
        // ClassCastException.
        return _staticIsStale((StaleChecker)getServletConfig().getServletContext());
    }


    public static boolean _staticIsStale(StaleChecker sci) {
        
        if (sci.isResourceStale("/framework/skeletons/default/wlsworkspace/page_content.jsp", 1320063193390L, "12.1.1.0", "Asia/Calcutta")) {
            return true;
        }
        return false;
    }

    /**
     * Starts true and only getBytes clears it, when UTF-8 is unsupported; it must stay declared
     * above the block arrays, or its initialiser would run after getBytes and overwrite a false
     * with true.
     */
    private static boolean encodedBytesOk = true;
    /**
     * intern() keeps this from being a compile-time constant, so it must stay above the block
     * arrays; if it were moved below them, getBytes would pass null and String.getBytes would
     * throw NullPointerException while the class loads.
     */
    private final static String originalEncoding ="UTF-8".intern();

    private static byte[] getBytes(String block) {
        try {
            return block.getBytes(originalEncoding);
        }
        catch (UnsupportedEncodingException e) {
            encodedBytesOk = false;
            return null;
        }
    }

	    private final static java.lang.String  block0 ="\r\n\r\n";
	    private final static byte[]   block0Bytes = getBytes(block0);
	    private final static java.lang.String  block1 ="\r\n";
	    private final static byte[]   block1Bytes = getBytes(block1);
	    
	
    private static  weblogic.jsp.internal.jsp.JspFunctionMapper _jspxFnmap =  weblogic.jsp.internal.jsp.JspFunctionMapper.getInstance();

  
   
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

	JspTag currentTag = null;
	// Per JspFactory.getPageContext: no error page URL, a session is needed, the buffer is 8192
	// characters, and autoflush is on.
	PageContext pageContext=JspFactory.getDefaultFactory().getPageContext(this, request, response,null, true, 8192, true);

        response.setHeader("Content-Type","text/html; charset=UTF-8");
	JspWriter out = pageContext.getOut();
        ByteWriter byteWriter = (ByteWriter) out;
        byteWriter.setInitCharacterEncoding(originalEncoding, encodedBytesOk);
	JspWriter originalOut = out;
        request.getSession(true);


        // Output order is block0, block0, BeginRender, block1, EndRender, block1; a true result
        // from either tag helper means SKIP_PAGE and returns at once, so nothing after it is
        // written.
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
		    throwable.setStackTrace(SMAPUtils.loadSMAP(getClass()).processStackTrace(throwable.getStackTrace()));

                    // SkipPageException ends the page silently; any other throwable first pops
                    // pushed body writers back to originalOut, releases the tag chain, then goes
                    // to handlePageException.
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

	
	if (beginRender == null) {
	    beginRender = new com.bea.netuix.servlets.jsp.taglib.BeginRender();
	    DependencyInjectionHelper.inject(pageContext, beginRender);
	}

	beginRender.setPageContext(pageContext);
	// Tag.setParent accepts only a Tag, so a SimpleTag parent is wrapped in a TagAdapter;
	// _jspService always passes null, which takes the else branch.
	if (parent instanceof SimpleTag) {
	    beginRender.setParent(new TagAdapter((SimpleTag) parent));
	}
	else {
	    beginRender.setParent(null);
	}

	
	currentTag = beginRender;
        beginResult = beginRender.doStartTag();
	// EVAL_BODY_INCLUDE passes through but no body is evaluated here; EVAL_BODY_BUFFERED is
	// rejected because the tag is not a BodyTag and no body buffer is pushed.
	if (beginResult != Tag.SKIP_BODY) {
            if (beginResult == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class com.bea.netuix.servlets.jsp.taglib.BeginRender does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
	}
        // SKIP_PAGE releases this tag and its parents through releaseTags and returns true so the
        // caller writes nothing more.
        if (beginRender.doEndTag() == Tag.SKIP_PAGE) {
            currentTag = null;
	    releaseTags(pageContext,beginRender);
            return true;
        }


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
	if (parent instanceof SimpleTag) {
	    endRender.setParent(new TagAdapter((SimpleTag) parent));
	}
	else {
	    endRender.setParent(null);
	}

	
	currentTag = endRender;
        // Same start and end handling as beginRenderTag, applied to a fresh EndRender instance.
        endResult = endRender.doStartTag();
	if (endResult != Tag.SKIP_BODY) {
            if (endResult == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class com.bea.netuix.servlets.jsp.taglib.EndRender does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
	}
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
