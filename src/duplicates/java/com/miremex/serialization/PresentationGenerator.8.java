/*
 * Holds the markup fragments for a tab-indented, XML-like presentation description, and the entry
 * points that pass an element's animation layer elements and view areas on to generate. Each
 * fragment is an instance field built from NL when the object is constructed. Most come in pairs:
 * an opener that starts a new line at a fixed tab depth, and a closer with no line break, so a
 * value written between them stays on the opener's line. The create factory picks the line
 * separator that every fragment embeds.
 */
package com.miremex.serialization;

import com.miremex.objectmodel.elements.AbstractContainerElement;
import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.graphical.AbstractAnimationLayerElement;
import com.miremex.objectmodel.elements.graphical.markup.Level;
import com.miremex.objectmodel.elements.graphical.shapes.Group;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import java.util.Collection;
import java.util.Collections;

public class PresentationGenerator {

  /**
   * Static and shared by every instance, but read only by the NL initializer during construction;
   * between create calls it is left null.
   */
  protected static String nl;

  // The static line separator is only set while the new instance initializes its NL field
  public static synchronized PresentationGenerator create(final String lineSeparator) {
    // Holding the class lock while setting, constructing and clearing keeps concurrent create
    // calls from picking up each other's separator. A constructor call made directly, outside
    // create, finds nl null and falls back to the system line.separator.
    PresentationGenerator.nl = lineSeparator;
    final PresentationGenerator result = new PresentationGenerator();
    PresentationGenerator.nl = null;
    return result;
  }

  /**
   * Instance fields initialize in declaration order, so NL must stay above every TEXT field that
   * reads it; Java rejects a simple-name forward reference in an initializer.
   */
  public final String NL = (PresentationGenerator.nl == null) ? System.getProperties().getProperty("line.separator") : PresentationGenerator.nl;

  /**
   * Pairs such as this one and the next are used as opener, value, closer. With NL set to "\n" and
   * value "x", the result is "\n\t\t\t\t\t\t<VisibleCode>x</VisibleCode>": six tabs put each
   * property one level inside its five-tab parent block.
   */
  protected final String TEXT_1768 = NL + "\t\t\t\t\t\t<VisibleCode>";

  protected final String TEXT_1769 = "</VisibleCode>";

  protected final String TEXT_1770 = NL + "\t\t\t\t\t\t<Enabled>";

  protected final String TEXT_1771 = "</Enabled>";

  protected final String TEXT_1772 = NL + "\t\t\t\t\t\t<EnableExpression>";

  protected final String TEXT_1773 = "</EnableExpression>";

  protected final String TEXT_1774 = NL + "\t\t\t\t\t\t<TextColorCode>";

  protected final String TEXT_1775 = "</TextColorCode>";

  protected final String TEXT_1776 = NL + "\t\t\t\t\t\t<ActionCode>";

  protected final String TEXT_1777 = "</ActionCode>";

  /**
   * Closes the basic property block at five tabs, one level shallower than the six-tab properties
   * it contains.
   */
  protected final String TEXT_1778 = NL + "\t\t\t\t\t</BasicProperties>";

  /**
   * From here on, each ExtendedProperties opener starts a block whose child tags differ; which
   * block is written is up to the generating code.
   */
  protected final String TEXT_1779 = NL + "\t\t\t\t\t<ExtendedProperties>";

  /**
   * A bare line break with no tabs after it, so the LabelText opener that follows begins at the
   * start of a line unless text is written in between.
   */
  protected final String TEXT_1780 = NL;

  protected final String TEXT_1781 = "<LabelText>";

  protected final String TEXT_1782 = "</LabelText>";

  protected final String TEXT_1783 = NL + "\t\t\t\t\t\t<LabelCode>";

  protected final String TEXT_1784 = "</LabelCode>";

  protected final String TEXT_1785 = NL + "\t\t\t\t\t</ExtendedProperties>";

  protected final String TEXT_1786 = NL + "\t\t\t\t\t<ExtendedProperties>";

  protected final String TEXT_1787 = NL;

  protected final String TEXT_1788 = "<LabelText>";

  protected final String TEXT_1789 = "</LabelText>";

  protected final String TEXT_1790 = NL + "\t\t\t\t\t\t<LabelCode>";

  protected final String TEXT_1791 = "</LabelCode>";

  protected final String TEXT_1792 = NL + "\t\t\t\t\t\t<DefaultValueCode>";

  protected final String TEXT_1793 = "</DefaultValueCode>";

  protected final String TEXT_1794 = NL + "\t\t\t\t\t\t<LinkTo>";

  protected final String TEXT_1795 = "</LinkTo>";

  protected final String TEXT_1796 = NL + "\t\t\t\t\t\t<Link>";

  protected final String TEXT_1797 = "</Link>";

  /**
   * Closes the block that combines label, default value and LinkTo/Link children.
   */
  protected final String TEXT_1798 = NL + "\t \t\t\t\t</ExtendedProperties>";

  protected final String TEXT_1799 = NL + "\t\t\t\t\t<ExtendedProperties>";

  protected final String TEXT_1800 = NL + "\t\t\t\t\t\t<DefaultValueCode>";

  protected final String TEXT_1801 = "</DefaultValueCode>";

  protected final String TEXT_1802 = NL + "\t\t\t\t\t\t<MinValue>";

  protected final String TEXT_1803 = "</MinValue>";

  /**
   * Together with MinValue above, bounds the default value in this block; the block then ends with
   * its LinkTo/Link pair.
   */
  protected final String TEXT_1804 = NL + "\t\t\t\t\t\t<MaxValue>";

  protected final String TEXT_1805 = "</MaxValue>";

  protected final String TEXT_1806 = NL + "\t\t\t\t\t\t<LinkTo>";

  protected final String TEXT_1807 = "</LinkTo>";

  protected final String TEXT_1808 = NL + "\t\t\t\t\t\t<Link>";

  protected final String TEXT_1809 = "</Link>";

  protected final String TEXT_1810 = NL + "\t\t\t\t\t</ExtendedProperties>";

  protected final String TEXT_1811 = NL + "\t\t\t\t\t<ExtendedProperties>";

  protected final String TEXT_1812 = NL + "\t\t\t\t\t\t<DefaultValueCode>";

  protected final String TEXT_1813 = "</DefaultValueCode>";

  /**
   * Orientation and Button come before the LinkTo/Link pair in this block.
   */
  protected final String TEXT_1814 = NL + "\t\t\t\t\t\t<Orientation>";

  protected final String TEXT_1815 = "</Orientation>";

  protected final String TEXT_1816 = NL + "\t\t\t\t\t\t<Button>";

  protected final String TEXT_1817 = "</Button>";

  protected final String TEXT_1818 = NL + "\t\t\t\t\t\t<LinkTo>";

  protected final String TEXT_1819 = "</LinkTo>";

  protected final String TEXT_1820 = NL + "\t\t\t\t\t\t<Link>";

  protected final String TEXT_1821 = "</Link>";

  protected final String TEXT_1822 = NL + "\t\t\t\t\t</ExtendedProperties>";

  protected final String TEXT_1823 = NL + "\t\t\t\t\t<ExtendedProperties>";

  protected final String TEXT_1824 = NL + "\t\t\t\t\t\t<DefaultValueCode>";

  protected final String TEXT_1825 = "</DefaultValueCode>";

  /**
   * This block carries an Editable flag in place of Orientation; its other children follow the
   * same order as the block before it.
   */
  protected final String TEXT_1826 = NL + "\t\t\t\t\t\t<Editable>";

  protected final String TEXT_1827 = "</Editable>";

  protected final String TEXT_1828 = NL + "\t\t\t\t\t\t<Button>";

  protected final String TEXT_1829 = "</Button>";

  protected final String TEXT_1830 = NL + "\t\t\t\t\t\t<LinkTo>";

  protected final String TEXT_1831 = "</LinkTo>";

  protected final String TEXT_1832 = NL + "\t\t\t\t\t\t<Link>";

  protected final String TEXT_1833 = "</Link>";

  protected final String TEXT_1834 = NL + "\t\t\t\t\t</ExtendedProperties>";

  protected final String TEXT_1835 = NL + "\t\t\t\t\t<ExtendedProperties>";

  protected final String TEXT_1836 = NL + "\t\t\t\t\t\t<DefaultValueCode>";

  protected final String TEXT_1837 = "</DefaultValueCode>";

  /**
   * This block carries MultipleSelection in place of Editable.
   */
  protected final String TEXT_1838 = NL + "\t\t\t\t\t\t<MultipleSelection>";

  protected final String TEXT_1839 = "</MultipleSelection>";

  protected final String TEXT_1840 = NL + "\t\t\t\t\t\t<Button>";

  protected final String TEXT_1841 = "</Button>";

  protected final String TEXT_1842 = NL + "\t\t\t\t\t\t<LinkTo>";

  protected final String TEXT_1843 = "</LinkTo>";

  protected final String TEXT_1844 = NL + "\t\t\t\t\t\t<Link>";

  protected final String TEXT_1845 = "</Link>";

  protected final String TEXT_1846 = NL + "\t\t\t\t\t</ExtendedProperties>";

  protected final String TEXT_1847 = NL + "\t\t\t\t\t<ExtendedProperties>";

  /**
   * Title, Type, Filters and FileName are written back to back. Each of the following constants
   * joins one closer to the next opener, so the sequence 1848, value, 1849, value, 1850, value,
   * 1851, value, 1852 fills four tags and closes the block with only five fragments.
   */
  protected final String TEXT_1848 = NL + "\t\t\t\t\t\t<Title>";

  protected final String TEXT_1849 = "</Title>" + NL + "\t\t\t\t\t\t<Type>";

  protected final String TEXT_1850 = "</Type>" + NL + "\t\t\t\t\t\t<Filters>";

  protected final String TEXT_1851 = "</Filters>" + NL + "\t\t\t\t\t\t<FileName>";

  protected final String TEXT_1852 = "</FileName>" + NL + "\t\t\t\t\t</ExtendedProperties>";

  protected final String TEXT_1853 = NL + "\t\t\t\t\t<ExtendedProperties>";

  protected final String TEXT_1854 = NL + "\t\t\t\t\t\t<DefaultValueCode>";

  protected final String TEXT_1855 = "</DefaultValueCode>";

  protected final String TEXT_1856 = NL + "\t\t\t\t\t\t<Orientation>";

  protected final String TEXT_1857 = "</Orientation>";

  /**
   * This block adds MinValue, MaxValue and Step after Orientation, giving a bounded range and its
   * increment.
   */
  protected final String TEXT_1858 = NL + "\t\t\t\t\t\t<MinValue>";

  protected final String TEXT_1859 = "</MinValue>";

  protected final String TEXT_1860 = NL + "\t\t\t\t\t\t<MaxValue>";

  protected final String TEXT_1861 = "</MaxValue>";

  protected final String TEXT_1862 = NL + "\t\t\t\t\t\t<Step>";

  protected final String TEXT_1863 = "</Step>";

  protected final String TEXT_1864 = NL + "\t\t\t\t\t\t<LinkTo>";

  protected final String TEXT_1865 = "</LinkTo>";

  protected final String TEXT_1866 = NL + "\t\t\t\t\t\t<Link>";

  protected final String TEXT_1867 = "</Link>";

  protected final String TEXT_1868 = NL + "\t\t\t\t\t</ExtendedProperties>";

  /**
   * Opens the block and its first child Orientation in one fragment, so there is no gap in which
   * to write anything before Orientation.
   */
  protected final String TEXT_1869 = NL + "\t\t\t\t\t<ExtendedProperties>" + NL + "\t\t\t\t\t\t<Orientation>";

  protected final String TEXT_1870 = "</Orientation>" + NL + "\t\t\t\t\t\t<ShowProgressString>";

  protected final String TEXT_1871 = "</ShowProgressString>" + NL + "\t\t\t\t\t\t<ProgressStringCode>";

  protected final String TEXT_1872 = "</ProgressStringCode>";

  /**
   * ValueCode, MinValue, MaxValue and Determinate are separate pairs, so each can be written or
   * left out on its own.
   */
  protected final String TEXT_1873 = NL + "\t\t\t\t\t\t<ValueCode>";

  protected final String TEXT_1874 = "</ValueCode>";

  protected final String TEXT_1875 = NL + "\t\t\t\t\t\t<MinValue>";

  protected final String TEXT_1876 = "</MinValue>";

  protected final String TEXT_1877 = NL + "\t\t\t\t\t\t<MaxValue>";

  protected final String TEXT_1878 = "</MaxValue>";

  protected final String TEXT_1879 = NL + "\t\t\t\t\t\t<Determinate>";

  protected final String TEXT_1880 = "</Determinate>";

  protected final String TEXT_1881 = NL + "\t\t\t\t\t</ExtendedProperties>";

  /**
   * Closes the Control element at four tabs, one level above its property blocks.
   */
  protected final String TEXT_1882 = NL + "\t\t\t\t</Control>";

  /**
   * Each chart section opens and closes its own element; leading spaces come before the tabs here,
   * so the text differs from the tab-only lines above.
   */
  protected final String TEXT_1883 = NL + "    \t\t\t<Histogram>";

  protected final String TEXT_1884 = NL + "\t\t\t\t\t<ShowPDF>";

  /**
   * Like the file block, ShowPDF, ShowCDF and ShowMean are chained through combined closer-opener
   * fragments.
   */
  protected final String TEXT_1885 = "</ShowPDF>" + NL + "\t\t\t\t\t<ShowCDF>";

  protected final String TEXT_1886 = "</ShowCDF>" + NL + "\t\t\t\t\t<ShowMean>";

  protected final String TEXT_1887 = "</ShowMean>";

  protected final String TEXT_1888 = NL + "    \t\t\t</Histogram>";

  protected final String TEXT_1889 = NL + "    \t\t\t<Histogram2D>";

  protected final String TEXT_1890 = NL + "\t\t\t\t\t<ShowType>";

  protected final String TEXT_1891 = "</ShowType>";

  protected final String TEXT_1892 = NL + "    \t\t\t</Histogram2D>";

  protected final String TEXT_1893 = NL + "    \t\t\t<BarChart>";

  protected final String TEXT_1894 = NL + "\t\t\t\t\t<ScaleFromExpression>";

  protected final String TEXT_1895 = "</ScaleFromExpression>";

  protected final String TEXT_1896 = NL + "\t\t\t\t\t<ScaleToExpression>";

  protected final String TEXT_1897 = "</ScaleToExpression>";

  protected final String TEXT_1898 = NL + "\t\t\t\t\t<ScaleType>";

  protected final String TEXT_1899 = "</ScaleType>";

  protected final String TEXT_1900 = NL + "    \t\t\t</BarChart>";

  protected final String TEXT_1901 = NL + "    \t\t\t<PieChart>";

  /**
   * PieChart has only an opener and a closer, with no child fragments.
   */
  protected final String TEXT_1902 = NL + "    \t\t\t</PieChart>";

  protected final String TEXT_1903 = NL + "    \t\t\t<StackChart>";

  protected final String TEXT_1904 = NL + "\t\t\t\t\t<ScaleToExpression>";

  protected final String TEXT_1905 = "</ScaleToExpression>";

  protected final String TEXT_1906 = NL + "\t\t\t\t\t<ScaleType>";

  protected final String TEXT_1907 = "</ScaleType>";

  protected final String TEXT_1908 = NL + "    \t\t\t</StackChart>";

  protected final String TEXT_1909 = NL + "    \t\t\t<Plot>";

  protected final String TEXT_1910 = NL + "\t\t\t\t\t<SamplesToKeep>";

  protected final String TEXT_1911 = "</SamplesToKeep>";

  protected final String TEXT_1912 = NL + "\t\t\t\t\t<HorScaleFromExpression>";

  protected final String TEXT_1913 = "</HorScaleFromExpression>";

  protected final String TEXT_1914 = NL + "\t\t\t\t\t<HorScaleToExpression>";

  protected final String TEXT_1915 = "</HorScaleToExpression>";

  protected final String TEXT_1916 = NL + "\t\t\t\t\t<HorScaleType>";

  /**
   * Writes the last scale type of the plot and closes the Plot element, so nothing can be written
   * between them.
   */
  protected final String TEXT_1917 = "</HorScaleType>" + NL + "    \t\t\t</Plot>";

  protected final String TEXT_1918 = NL + "    \t\t\t<TimePlot>";

  protected final String TEXT_1919 = NL + "\t\t\t\t\t<SamplesToKeep>";

  protected final String TEXT_1920 = "</SamplesToKeep>";

  protected final String TEXT_1921 = NL + "\t\t\t\t\t<TimeWindowExpression>";

  protected final String TEXT_1922 = "</TimeWindowExpression>";

  protected final String TEXT_1923 = NL + "\t\t\t\t\t<FillAreaUnderLine>";

  protected final String TEXT_1924 = "</FillAreaUnderLine>" + NL + "\t\t\t\t\t<LabelFormat>";

  /**
   * Ends the label format and the TimePlot element together.
   */
  protected final String TEXT_1925 = "</LabelFormat>" + NL + "    \t\t\t</TimePlot>";

  protected final String TEXT_1926 = NL + "    \t\t\t<TimeColorChart>";

  protected final String TEXT_1927 = NL + "\t\t\t\t\t<SamplesToKeep>";

  protected final String TEXT_1928 = "</SamplesToKeep>";

  protected final String TEXT_1929 = NL + "\t\t\t\t\t<LabelFormat>";

  protected final String TEXT_1930 = "</LabelFormat>" + NL + "    \t\t\t</TimeColorChart>";

  protected final String TEXT_1931 = NL + "    \t\t\t<TimeStackChart>";

  protected final String TEXT_1932 = NL + "\t\t\t\t\t<SamplesToKeep>";

  protected final String TEXT_1933 = "</SamplesToKeep>";

  protected final String TEXT_1934 = NL + "\t\t\t\t\t<VerScaleToExpression>";

  protected final String TEXT_1935 = "</VerScaleToExpression>";

  protected final String TEXT_1936 = NL + "\t\t\t\t\t<VerScaleType>";

  /**
   * Chains the vertical scale type into LabelFormat; the next constant closes LabelFormat and
   * TimeStackChart.
   */
  protected final String TEXT_1937 = "</VerScaleType>" + NL + "\t\t\t\t\t<LabelFormat>";

  protected final String TEXT_1938 = "</LabelFormat>" + NL + "    \t\t\t</TimeStackChart>";

  /**
   * Closes the presentation element at three tabs, the same depth as the Areas element that can
   * follow it.
   */
  protected final String TEXT_1939 = NL + "\t\t\t</Presentation>";

  /**
   * Areas at three tabs wraps Area entries at four tabs, each opened and closed by the next two
   * constants.
   */
  protected final String TEXT_1940 = NL + "\t\t\t<Areas>";

  protected final String TEXT_1941 = NL + "\t\t\t\t<Area>";

  protected final String TEXT_1942 = NL + "\t\t\t\t</Area>";

  protected final String TEXT_1943 = NL + "\t\t\t</Areas>";

  /**
   * A final line break, written after the last element.
   */
  protected final String TEXT_1944 = NL;

  boolean enabled = true;

  /**
   * Null and zero-length strings both give false; for example "" gives false and "a" gives true.
   */
  private static boolean isNonEmpty(String text) {
    return text != null && text.length() > 0;
  }

  /**
   * Returns the negation of ModelUtilities.isEmpty, so its handling of null follows that utility.
   */
  private static boolean hasCodeValue(ICodeValue codeValue) {
    return !ModelUtilities.isEmpty(codeValue);
  }

  /**
   * Gives the same answer as isNonEmpty for every input, null included.
   */
  private static boolean hasText(String text) {
    return isNonEmpty(text);
  }

  /**
   * Passes both the owner's animation layer elements and its view areas to generate. A null owner
   * throws NullPointerException at the first getter call.
   */
  public String processPresentableElements(final AbstractContainerElement owner) {
    return generate(
        owner.getAnimationLayerElements(),
        owner.getViewAreas()
    );
  }

  /**
   * Passes an immutable empty list as the areas argument, so nothing area-related from this call's
   * input reaches generate.
   */
  private String generateForElements(final Collection<? extends AbstractAnimationLayerElement> elements) {
    return generate(elements, Collections.emptyList());
  }

  /**
   * Uses the group's own animation layer elements with an empty areas list.
   */
  private String generateForGroup(final Group group) {
    return generate(group.getAnimationLayerElements(), Collections.emptyList());
  }

  /**
   * Uses the level's animation layer elements and, like the other helpers, an empty areas list.
   */
  private String generateForLevel(final Level level) {
    return generate(level.getAnimationLayerElements(), Collections.emptyList());
  }
}
