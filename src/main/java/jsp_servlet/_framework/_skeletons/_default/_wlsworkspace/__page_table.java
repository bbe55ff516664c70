/*
 * Builds the page_table response: blank-line text blocks, then a BeginRender tag, a line break, an
 * EndRender tag and a closing line break, all written as UTF-8 through the page's ByteWriter.
 * _jspService sets up the page context, session and writer, then calls beginRenderTag before
 * endRenderTag; either may end the page early by returning true. Errors other than
 * SkipPageException unwind body writers and release tags before the page context handles them. The
 * text blocks and their encoded bytes are static and fixed once at class load.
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

public final class __page_table extends  weblogic.servlet.jsp.JspBase implements  weblogic.servlet.jsp.StaleIndicator {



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
                // The parent is fetched first so the walk can still move up after release resets
                // this tag; exceptions from release are swallowed so the walk always reaches the
                // top of the chain.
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
        
        // The servlet context is cast to StaleChecker, so the container's context must implement
        // it or a ClassCastException follows.
        return _staticIsStale((StaleChecker)getServletConfig().getServletContext());
    }


    public static boolean _staticIsStale(StaleChecker sci) {
        
        if (sci.isResourceStale("/framework/skeletons/default/wlsworkspace/page_table.jsp", 1320063193406L, "12.1.1.0", "Asia/Calcutta")) {
            return true;
        }
        return false;
    }

    /**
     * Declared before the block arrays so that a false set by getBytes during their initialisation
     * is not overwritten by this true.
     */
    private static boolean encodedBytesOk = true;
    private final static String originalEncoding ="UTF-8".intern();

    private static byte[] getBytes(String block) {
        try {
            // Runs during static initialisation, once for each block, and relies on
            // originalEncoding already being set above.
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
	PageContext pageContext=JspFactory.getDefaultFactory().getPageContext(this, request, response,null, true, 8192, true);

        response.setHeader("Content-Type","text/html; charset=UTF-8");
	JspWriter out = pageContext.getOut();
        // The writer must be a ByteWriter, because the fixed blocks go out through its
        // two-argument write with the bytes and the string.
        ByteWriter byteWriter = (ByteWriter) out;
        byteWriter.setInitCharacterEncoding(originalEncoding, encodedBytesOk);
	JspWriter originalOut = out;
        // request.getSession(true) creates a session if the request has none.
        request.getSession(true);


        try {
                        byteWriter.write(block0Bytes, block0);
                        byteWriter.write(block0Bytes, block0);
                        // A true return means a tag's doEndTag gave SKIP_PAGE; the method returns
                        // at once and the remaining blocks and the EndRender tag are not
                        // processed.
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
		    // SMAPUtils rewrites the stack trace through the class's SMAP mapping before any
		    // further handling.
		    throwable.setStackTrace(SMAPUtils.loadSMAP(getClass()).processStackTrace(throwable.getStackTrace()));

                    // SkipPageException is swallowed with no output change; other throwables pop
                    // body writers back to originalOut, release tags and go to
                    // handlePageException.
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

	
	// A new BeginRender is created and injected on every call, so each request gets its own
	// instance.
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
	if (beginResult != Tag.SKIP_BODY) {
            if (beginResult == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class com.bea.netuix.servlets.jsp.taglib.BeginRender does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
	}
        // SKIP_PAGE hands the whole chain to releaseTags and returns true; otherwise this tag is
        // destroyed and released here.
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

	
	// EndRender follows the same lifecycle as BeginRender: created, injected, given the page
	// context and parent, started, ended and released.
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
        endResult = endRender.doStartTag();
	// EVAL_BODY_BUFFERED is refused because EndRender is not a BodyTag; EVAL_BODY_INCLUDE and
	// SKIP_BODY both go on to doEndTag.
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


	// Normal finish: preDestroy and then release for this tag only, and false lets _jspService
	// write the final line break.
	currentTag = endRender.getParent();
	DependencyInjectionHelper.preDestroy(pageContext, endRender);
	endRender.release();

      return false;
    }


}
