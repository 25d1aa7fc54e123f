package io.wellazo.eam.client.author.config;

/**
 * 构建忽略配置
 */
public class AuthorConfigBuilder {

    private static AuthorConfigBuilder instance = new AuthorConfigBuilder();

    public static AuthorConfig ignoreConfig = new AuthorConfig();

    public static AuthorConfigBuilder instance(){
        return instance;
    }

    public  AuthorConfigBuilder ignoreTypes(String [] ignoreTypes){
        if (ignoreTypes!=null&&ignoreTypes.length>0){
            for (String ignoreType : ignoreTypes) {
                ignoreConfig.getIgnoreTypes().add(ignoreType);
            }
        }
        return  instance;
    }

    public  AuthorConfigBuilder ignoreUrls(String [] ignoreUrls){
        if (ignoreUrls!=null&&ignoreUrls.length>0){
            for (String ignoreUrl : ignoreUrls) {
                ignoreConfig.getIgnoreUrls().add(ignoreUrl);
            }
        }
        return  instance;
    }

    public  AuthorConfigBuilder ignorePreUrls(String [] ignorePreUrls){
        if (ignorePreUrls!=null&&ignorePreUrls.length>0){
            for (String ignorePreUrl : ignorePreUrls) {
                ignoreConfig.getIgnorePreUrls().add(ignorePreUrl);
            }
        }

        return instance;
    }

    public AuthorConfig get(){
        return  ignoreConfig;
    }

}
