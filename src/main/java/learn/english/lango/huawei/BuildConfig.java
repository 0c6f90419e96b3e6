package learn.english.lango.huawei;

/**
 * Build constants of the Huawei flavour (written by hand: there is no Gradle build to generate it).
 */
public final class BuildConfig {
  public static final String FLAVOR = "huawei";
}
