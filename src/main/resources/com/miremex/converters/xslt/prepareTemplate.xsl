<?xml version="1.0" encoding="UTF-8"?>
<!--
  First pass of the X3D to COLLADA conversion (X3dToColladaConverter). Copies the X3D scene with
  - each USE replaced by a copy of the node its DEF names,
  - lists of numbers (points, vectors, indices, colours) written with single spaces (mx:prepare),
    index lists ended by -1,
  - on each Shape, the transformation of the Transform nodes around it, outermost first, in the
    form mx:transformWorking reads: "scale: x y z, rotation: x y z angle, translation: x y z,",
    joined by ';',
  - on each Coordinate, the name of its geometry (mx:nameGenerator).
-->
<xsl:stylesheet version="3.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:mx="com.miremex" exclude-result-prefixes="mx">

  <xsl:key name="def" match="*[@DEF]" use="@DEF"/>

  <xsl:template match="@* | node()">
    <xsl:copy>
      <xsl:apply-templates select="@* | node()"/>
    </xsl:copy>
  </xsl:template>

  <xsl:template match="*[@USE]">
    <xsl:apply-templates select="key('def', @USE)[1]"/>
  </xsl:template>

  <xsl:template match="Transform">
    <xsl:param name="transform" tunnel="yes" select="''"/>
    <xsl:copy>
      <xsl:apply-templates select="@* | node()">
        <xsl:with-param name="transform" tunnel="yes" select="concat($transform, if ($transform = '') then '' else ';',
            'scale: ', mx:prepare((@scale, '1 1 1')[1]),
            ', rotation: ', mx:prepare((@rotation, '0 0 1 0')[1]),
            ', translation: ', mx:prepare((@translation, '0 0 0')[1]), ',')"/>
      </xsl:apply-templates>
    </xsl:copy>
  </xsl:template>

  <xsl:template match="Shape">
    <xsl:param name="transform" tunnel="yes" select="''"/>
    <xsl:copy>
      <xsl:apply-templates select="@*"/>
      <xsl:attribute name="transform" select="$transform"/>
      <xsl:apply-templates select="node()"/>
    </xsl:copy>
  </xsl:template>

  <xsl:template match="Coordinate">
    <xsl:copy>
      <xsl:apply-templates select="@*"/>
      <xsl:attribute name="id" select="mx:nameGenerator(generate-id())"/>
    </xsl:copy>
  </xsl:template>

  <xsl:template match="@coordIndex | @normalIndex | @texCoordIndex">
    <xsl:variable name="list" select="mx:prepare(.)"/>
    <xsl:attribute name="{name()}" select="if ($list = '' or ends-with(concat(' ', $list), ' -1')) then $list else concat($list, ' -1')"/>
  </xsl:template>

  <xsl:template match="Coordinate/@point | Normal/@vector | TextureCoordinate/@point
      | Material/@diffuseColor | Material/@emissiveColor | Material/@specularColor">
    <xsl:attribute name="{name()}" select="mx:prepare(.)"/>
  </xsl:template>

</xsl:stylesheet>
