<?xml version="1.0" encoding="UTF-8"?>
<!--
  Second pass of the X3D to COLLADA conversion (X3dToColladaConverter), on the scene the prepare
  pass wrote. Each Shape with an IndexedFaceSet becomes a geometry (positions, normals, texture
  coordinates, one polylist), a material with its effect (the X3D Material, the ImageTexture) and
  a node of the one visual scene, placed by the transformation of the Transform nodes around it.
  Normals: those of the Normal node, per vertex (normalIndex, else coordIndex) or, with
  normalPerVertex="false", per face; without a Normal node one per face (mx:calcNormals).
-->
<xsl:stylesheet version="3.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:mx="com.miremex" xmlns="http://www.collada.org/2005/11/COLLADASchema"
    exclude-result-prefixes="mx">

  <xsl:output method="xml" indent="yes" encoding="UTF-8"/>

  <xsl:variable name="shapes" select="//Shape[IndexedFaceSet[normalize-space(@coordIndex) != '']/Coordinate]"/>

  <xsl:template match="/">
    <COLLADA version="1.4.1">
      <asset>
        <created><xsl:value-of select="current-dateTime()"/></created>
        <modified><xsl:value-of select="current-dateTime()"/></modified>
        <unit name="meter" meter="1"/>
        <up_axis>Y_UP</up_axis>
      </asset>
      <xsl:variable name="textures" select="$shapes[IndexedFaceSet/TextureCoordinate]/Appearance/ImageTexture"/>
      <xsl:if test="$textures[mx:textureProcessing(string(@url)) != '']">
        <library_images>
          <xsl:for-each-group select="$textures" group-by="mx:textureProcessing(string(@url))">
            <xsl:if test="current-grouping-key() != ''">
              <image id="{current-grouping-key()}">
                <init_from><xsl:value-of select="mx:resourceReference(string(@url))"/></init_from>
              </image>
            </xsl:if>
          </xsl:for-each-group>
        </library_images>
      </xsl:if>
      <xsl:if test="$shapes">
        <library_effects>
          <xsl:apply-templates select="$shapes" mode="effect"/>
        </library_effects>
        <library_materials>
          <xsl:for-each select="$shapes/IndexedFaceSet/Coordinate/@id">
            <material id="{.}-material">
              <instance_effect url="#{.}-effect"/>
            </material>
          </xsl:for-each>
        </library_materials>
        <library_geometries>
          <xsl:apply-templates select="$shapes" mode="geometry"/>
        </library_geometries>
        <library_visual_scenes>
          <visual_scene id="scene">
            <xsl:apply-templates select="$shapes" mode="node"/>
          </visual_scene>
        </library_visual_scenes>
        <scene>
          <instance_visual_scene url="#scene"/>
        </scene>
      </xsl:if>
    </COLLADA>
  </xsl:template>

  <xsl:template match="Shape" mode="effect">
    <xsl:variable name="id" select="IndexedFaceSet/Coordinate/@id"/>
    <xsl:variable name="material" select="Appearance/Material"/>
    <xsl:variable name="image" select="if (IndexedFaceSet/TextureCoordinate and Appearance/ImageTexture)
        then mx:textureProcessing(string(Appearance/ImageTexture/@url)) else ''"/>
    <xsl:variable name="diffuse" select="tokenize(($material/@diffuseColor, '0.8 0.8 0.8')[1], ' ')"/>
    <xsl:variable name="ambientIntensity" select="number(($material/@ambientIntensity, '0.2')[1])"/>
    <effect id="{$id}-effect">
      <profile_COMMON>
        <xsl:if test="$image != ''">
          <newparam sid="{$id}-surface">
            <surface type="2D">
              <init_from><xsl:value-of select="$image"/></init_from>
            </surface>
          </newparam>
          <newparam sid="{$id}-sampler">
            <sampler2D>
              <source><xsl:value-of select="$id"/>-surface</source>
            </sampler2D>
          </newparam>
        </xsl:if>
        <technique sid="common">
          <phong>
            <emission>
              <color><xsl:value-of select="($material/@emissiveColor, '0 0 0')[1]"/> 1</color>
            </emission>
            <ambient>
              <color><xsl:value-of select="for $c in $diffuse return round-half-to-even(number($c) * $ambientIntensity, 5)"/> 1</color>
            </ambient>
            <diffuse>
              <xsl:choose>
                <xsl:when test="$image != ''">
                  <texture texture="{$id}-sampler" texcoord="UVSET0"/>
                </xsl:when>
                <xsl:otherwise>
                  <color><xsl:value-of select="$diffuse"/> 1</color>
                </xsl:otherwise>
              </xsl:choose>
            </diffuse>
            <specular>
              <color><xsl:value-of select="($material/@specularColor, '0 0 0')[1]"/> 1</color>
            </specular>
            <shininess>
              <float><xsl:value-of select="number(($material/@shininess, '0.2')[1]) * 128"/></float>
            </shininess>
            <transparent opaque="A_ONE">
              <color>1 1 1 1</color>
            </transparent>
            <transparency>
              <float><xsl:value-of select="1 - number(($material/@transparency, '0')[1])"/></float>
            </transparency>
          </phong>
        </technique>
      </profile_COMMON>
    </effect>
  </xsl:template>

  <xsl:template match="Shape" mode="geometry">
    <xsl:variable name="faces" select="IndexedFaceSet"/>
    <xsl:variable name="id" select="$faces/Coordinate/@id"/>
    <xsl:variable name="points" select="string($faces/Coordinate/@point)"/>
    <xsl:variable name="coordIndex" select="string($faces/@coordIndex)"/>
    <xsl:variable name="vcount" select="mx:vcount($coordIndex)"/>
    <xsl:variable name="normals" select="if ($faces/Normal) then string($faces/Normal/@vector) else mx:calcNormals($points, $coordIndex)"/>
    <xsl:variable name="normalIndex" select="if ($faces/Normal and not($faces/@normalPerVertex = 'false'))
        then string(($faces/@normalIndex[. != ''], $coordIndex)[1]) else mx:faceToIndex($vcount)"/>
    <xsl:variable name="texCoords" select="string($faces/TextureCoordinate/@point)"/>
    <xsl:variable name="texCoordIndex" select="if ($texCoords != '') then string(($faces/@texCoordIndex[. != ''], $coordIndex)[1]) else ''"/>
    <geometry id="{$id}">
      <mesh>
        <xsl:call-template name="source">
          <xsl:with-param name="id" select="concat($id, '-positions')"/>
          <xsl:with-param name="values" select="$points"/>
          <xsl:with-param name="params" select="('X', 'Y', 'Z')"/>
        </xsl:call-template>
        <xsl:call-template name="source">
          <xsl:with-param name="id" select="concat($id, '-normals')"/>
          <xsl:with-param name="values" select="$normals"/>
          <xsl:with-param name="params" select="('X', 'Y', 'Z')"/>
        </xsl:call-template>
        <xsl:if test="$texCoords != ''">
          <xsl:call-template name="source">
            <xsl:with-param name="id" select="concat($id, '-texcoords')"/>
            <xsl:with-param name="values" select="$texCoords"/>
            <xsl:with-param name="params" select="('S', 'T')"/>
          </xsl:call-template>
        </xsl:if>
        <vertices id="{$id}-vertices">
          <input semantic="POSITION" source="#{$id}-positions"/>
        </vertices>
        <polylist material="material" count="{count(tokenize(normalize-space($vcount), ' '))}">
          <input semantic="VERTEX" source="#{$id}-vertices" offset="0"/>
          <input semantic="NORMAL" source="#{$id}-normals" offset="1"/>
          <xsl:if test="$texCoords != ''">
            <input semantic="TEXCOORD" source="#{$id}-texcoords" offset="2" set="0"/>
          </xsl:if>
          <vcount><xsl:value-of select="normalize-space($vcount)"/></vcount>
          <p><xsl:value-of select="normalize-space(mx:insertIndex($coordIndex, $normalIndex, $texCoordIndex))"/></p>
        </polylist>
      </mesh>
    </geometry>
  </xsl:template>

  <xsl:template name="source">
    <xsl:param name="id"/>
    <xsl:param name="values"/>
    <xsl:param name="params"/>
    <xsl:variable name="count" select="count(tokenize(normalize-space($values), ' '))"/>
    <source id="{$id}">
      <float_array id="{$id}-array" count="{$count}"><xsl:value-of select="normalize-space($values)"/></float_array>
      <technique_common>
        <accessor source="#{$id}-array" count="{$count idiv count($params)}" stride="{count($params)}">
          <xsl:for-each select="$params">
            <param name="{.}" type="float"/>
          </xsl:for-each>
        </accessor>
      </technique_common>
    </source>
  </xsl:template>

  <xsl:template match="Shape" mode="node">
    <xsl:variable name="id" select="IndexedFaceSet/Coordinate/@id"/>
    <xsl:variable name="matrix" select="mx:transformWorking(string(@transform))"/>
    <node id="{$id}-node">
      <matrix sid="transform"><xsl:value-of select="normalize-space(substring-before(substring-after($matrix, 'matrix: '), ','))"/></matrix>
      <instance_geometry url="#{$id}">
        <bind_material>
          <technique_common>
            <instance_material symbol="material" target="#{$id}-material">
              <bind_vertex_input semantic="UVSET0" input_semantic="TEXCOORD" input_set="0"/>
            </instance_material>
          </technique_common>
        </bind_material>
      </instance_geometry>
    </node>
  </xsl:template>

</xsl:stylesheet>
