<?xml version="1.0" encoding="UTF-8"?>
<!-- Merges a split model file: each al_include element is replaced by the root element of the
     part it names (resolved against the input file). -->
<xsl:stylesheet version="3.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<!-- Set by the caller. Saxon-HE has no serialization parameter for the line separator
	     (saxon:newline needs PE), so the output keeps "\n" line breaks whatever is passed. -->
	<xsl:param name="alpLineBreak" select="'&#10;'"/>
	<xsl:output method="xml" encoding="UTF-8" indent="yes" cdata-section-elements="Name JavaPackageName Text"/>
	<xsl:mode on-no-match="shallow-copy"/>

	<xsl:template match="al_include">
		<xsl:copy-of select="document(@file, .)/*"/>
	</xsl:template>
</xsl:stylesheet>
