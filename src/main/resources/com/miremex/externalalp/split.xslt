<?xml version="1.0" encoding="UTF-8"?>
<!-- Splits a model file: each agent class and each Java class goes to a part of its own,
     _alp/<container>/<Name>.xml beside the output (result documents resolve against the output
     file), and an al_include element naming that part stays in its place. The caller replaces
     the line breaks and deletes what this run did not write. Indentation (tabs) comes from the
     caller's indenter; the listed elements are written as CDATA. -->
<xsl:stylesheet version="3.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="xml" encoding="UTF-8" indent="yes" cdata-section-elements="Name JavaPackageName Text"/>
	<xsl:mode on-no-match="shallow-copy"/>

	<xsl:template match="Model/ActiveObjectClasses/ActiveObjectClass | Model/JavaClasses/JavaClass">
		<xsl:variable name="file" select="concat('_alp/', local-name(..), '/', encode-for-uri(Name), '.xml')"/>
		<xsl:result-document href="{$file}">
			<xsl:copy-of select="."/>
		</xsl:result-document>
		<al_include file="{$file}"/>
	</xsl:template>
</xsl:stylesheet>
