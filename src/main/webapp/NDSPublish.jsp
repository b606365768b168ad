<%@ page contentType="text/html;charset=UTF-8" import="java.util.List,com.brilalin.cache.framework.util.NDSPublishManager,org.springframework.web.util.HtmlUtils" %>
<%-- With gatewayCode and destinationCode, reschedules that pair's load unless its job is running; then lists the running jobs. --%>
<html>
<head><title>NDS Publish</title></head>
<body>
<%
	List<String> lines = new NDSPublishManager().processRequest(application, request);
	for (String line : lines) {
%>
<div><%= HtmlUtils.htmlEscape(line) %></div>
<%
	}
%>
</body>
</html>
