/*
 * Describes one remote call built from an annotated interface method. The nested parser reads the
 * method's annotations, return type and parameter annotations once, and the private constructor
 * copies the results into mostly final fields. On each call, bindArguments takes one of two paths.
 * For command-based methods it stores the first argument as the protobuf request. Otherwise it
 * resets dealtParameters and pathParameters, then passes each argument to its recorded
 * ConfigSetter handler along with this object. Return types are accepted only if their class was
 * first passed to registerService, a list shared by every instance.
 */
package com.melritec.core.network;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.google.protobuf.MessageLite;
import com.melritec.core.network.annotation.BaseUrl;
import com.melritec.core.network.annotation.CacheKeySuffix;
import com.melritec.core.network.annotation.Cacheable;
import com.melritec.core.network.annotation.Cmd;
import com.melritec.core.network.annotation.CmdType;
import com.melritec.core.network.annotation.DELETE;
import com.melritec.core.network.annotation.GET;
import com.melritec.core.network.annotation.IsPublic;
import com.melritec.core.network.annotation.IsTrade;
import com.melritec.core.network.annotation.Mock;
import com.melritec.core.network.annotation.Multipart;
import com.melritec.core.network.annotation.PBParam;
import com.melritec.core.network.annotation.POST;
import com.melritec.core.network.annotation.PUT;
import com.melritec.core.network.annotation.Param;
import com.melritec.core.network.annotation.ParamArray;
import com.melritec.core.network.annotation.ParamEncrypt;
import com.melritec.core.network.annotation.ParamMap;
import com.melritec.core.network.annotation.Path;
import com.melritec.core.network.annotation.SpecialParam;
import com.melritec.core.network.annotation.Subscribe;
import com.melritec.core.network.utils.NetworkUtils;
import com.melritec.core.uitls.StringUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.MediaType;

/**
 * Holds both the settings fixed at parse time and the per-call state that bindArguments writes, so
 * one instance carries one call's arguments at a time.
 */
public final class ApiMethod implements Cloneable {

    public final long cacheValidity;
    public final boolean isCacheable;
    private final List<ConfigSetter> paramHandlers;
    /**
     * Argument position for each handler, index-aligned with paramHandlers; null when built
     * through the public constructor.
     */
    private final List<Integer> handlerArgIndexes;
    /**
     * Number of declared method parameters, which bindArguments expects when handlerArgIndexes is
     * set; zero from the public constructor.
     */
    private final int parameterCount;
    final String httpMethod;
    public final boolean isPublic;
    public final boolean isTrade;
    /**
     * Neither constructor sets it, so it starts false.
     */
    public boolean halfLogin;
    public final boolean isEncrypt;
    public final Headers headers;
    public final String apiPath;
    /**
     * Replaced by a fresh list on each non-command bindArguments call, so references taken earlier
     * keep the previous call's values.
     */
    public List<PathParam> pathParameters = new ArrayList<>();
    final boolean isMultipart;
    final MediaType contentType;
    final Type responseType;
    final String mockData;
    /**
     * Appended to a URL by appendSuffix when non-empty.
     */
    String pathSuffix;
    String baseUrl;
    /**
     * Set only on the command path of bindArguments, from the first argument.
     */
    public MessageLite pbRequest;
    public static final String LOG_TAG = "API_LOG";
    /**
     * Replaced before the handlers run on each non-command bind, so a rebinding never mixes in
     * earlier arguments.
     */
    List<RequestParam> dealtParameters = new ArrayList<>();
    /**
     * Not reset by bindArguments, and shared with clones by Object.clone.
     */
    final Set<String> finalPathSet = new HashSet<>();
    private int cmd;
    private int cmdType;
    /**
     * Shared by all instances; a return type's class must be added here before any method
     * returning it is parsed.
     */
    private static List<Class> services = new ArrayList<>();

    static List getServices() {
        return services;
    }

    /**
     * Adds to the list parseReturnType checks with contains, so adding a class twice does not
     * change the outcome.
     */
    public static void registerService(Class clazz) {
        services.add(clazz);
    }

    /**
     * False when there are no headers at all; for parsed methods a Content-Type lookup never
     * succeeds, because parseHeaders moves that header to contentType.
     */
    public boolean hasHeader(String headerName) {
        return null != headers && !StringUtils.isEmpty(headers.get(headerName));
    }

    /**
     * Object.clone copies fields by reference, so a clone shares headers, pbRequest and the list
     * fields with the original. They stay shared until bindArguments on either object replaces
     * dealtParameters and pathParameters; finalPathSet stays shared.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Drops one trailing slash, then adds the suffix after a single slash: a/b/ with suffix v2
     * gives a/b/v2, and with no suffix gives a/b. url must not be null.
     */
    public String appendSuffix(String url) {
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }

        if (!TextUtils.isEmpty(pathSuffix)) {
            url += "/" + pathSuffix;
        }

        return url;
    }

    private boolean mockEnabled;
    private int callTimeout;
    private boolean retryOnConnectionFailure = true;
    private boolean autoRetry = true;
    private String cacheKeySuffix;

    /** A request a web page makes through the bridge (lbRequest), answered with the raw envelope. */
    private boolean fromH5;
    /** Whether a non-zero envelope code fails the call; a page reads the code itself. */
    private boolean checkResult = true;

    public void setFromH5(boolean fromH5) {
        this.fromH5 = fromH5;
    }

    public boolean isFromH5() {
        return fromH5;
    }

    public void setCheckResult(boolean checkResult) {
        this.checkResult = checkResult;
    }

    public boolean isCheckResult() {
        return checkResult;
    }

    /**
     * Zero unless setCallTimeout is called; neither constructor sets it.
     */
    public int getCallTimeout() {
        return callTimeout;
    }

    public int getCmd() {
        return cmd;
    }

    public int getCmdType() {
        return cmdType;
    }

    /**
     * Entries are joined with no separator and null entries are skipped, so params a=1 and b=2
     * give a:1b:2.
     */
    public String describeDealtParameters() {
        StringBuilder sb = new StringBuilder();
        List<RequestParam> paras = dealtParameters;
        for (RequestParam para : paras) {
            if (para != null) {
                sb.append(para.getName());
                sb.append(":");
                sb.append(para.getValue());
            }
        }

        return sb.toString();
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    /**
     * Same format as describeDealtParameters, read from the current pathParameters list.
     */
    public String describePathParameters() {
        StringBuilder sb = new StringBuilder();
        List<PathParam> paras = pathParameters;
        for (PathParam para : paras) {
            if (para != null) {
                sb.append(para.getName());
                sb.append(":");
                sb.append(para.getValue());
            }
        }

        return sb.toString();
    }

    /** The cache key of a call to [url]: the URL, then the cache key suffix when one is set. */
    public String getApiCacheKey(String url) {
        // For example, url u with suffix s gives u_s.
        return TextUtils.isEmpty(cacheKeySuffix) ? url : url + "_" + cacheKeySuffix;
    }

    public String getCacheKeySuffix() {
        return cacheKeySuffix;
    }

    public Headers getHeaders() {
        return headers;
    }

    public boolean isAutoRetry() {
        return autoRetry;
    }

    public boolean isMockEnabled() {
        return mockEnabled;
    }

    public boolean isRetryOnConnectionFailure() {
        return retryOnConnectionFailure;
    }

    public Type getResponseType() {
        return responseType;
    }

    /**
     * Arguments are read by position, so args must follow the method's declared parameter order,
     * and the call must come before anything reads this object's parameter lists.
     */
    public void bindArguments(Object[] args) {
        // Command-based calls carry the protobuf request as the first argument
        if (cmd >= 1) {
            if (args != null && args.length > 0) {
                // The cast throws ClassCastException when the first argument is not a MessageLite;
                // extra arguments are ignored, and dealtParameters keeps its previous contents.
                pbRequest = (MessageLite) args[0];
            }

            return;
        }

        int argumentCount = args != null ? args.length : 0;
        int handlerCount = paramHandlers.size();
        // Each handler records the argument position it reads; without that record args[p] lines
        // up with paramHandlers.get(p). A null args counts as zero arguments.
        int expectedCount = handlerArgIndexes == null ? handlerCount : parameterCount;
        // For a method (String a, int b) with @Param and @Path on a and @Param on b, there are
        // three handlers with indexes 0, 0, 1 and two parameters, so exactly two arguments are
        // required.
        if (argumentCount != expectedCount) {
            throw new IllegalArgumentException("Argument count (" + argumentCount
                    + ") doesn't match expected count (" + expectedCount + ")");
        }

        // Fresh lists drop the values a previous call left on this instance before the handlers
        // add new ones.
        dealtParameters = new ArrayList<>();
        pathParameters = new ArrayList<>();

        for (int p = 0; p < handlerCount; p++) {
            // Handlers run in parse order, so for one parameter its annotations apply in the order
            // reflection returned them.
            paramHandlers.get(p).apply(this, args[handlerArgIndexes == null ? p : handlerArgIndexes.get(p)]);
        }
    }

    public void setCallTimeout(int callTimeout) {
        this.callTimeout = callTimeout;
    }

    public void setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
    }

    public void setMockEnabled(boolean mockEnabled) {
        this.mockEnabled = mockEnabled;
    }

    @Override
    public String toString() {
        return "ApiMethod{" +
                ", httpMethod='" + httpMethod + '\'' +
                ", isPublic=" + isPublic +
                ", isTrade=" + isTrade +
                ", isHalfLogin=" + halfLogin +
                ", isEncrypt=" + isEncrypt +
                ", headers=" + headers +
                ", contentType=" + contentType +
                ", isMultipart=" + isMultipart +
                ", pathParameters=" + describePathParameters() +
                ", dealtParameters=" + describeDealtParameters() +
                ", baseUrl='" + baseUrl + '\'' +
                ", apiPath='" + apiPath + '\'' +
                ", finalPathSet=" + finalPathSet +
                ", callTimeout=" + callTimeout +
                ", retryOnConnectionFailure=" + retryOnConnectionFailure +
                '}';
    }

    public void setRetryOnConnectionFailure(boolean retryOnConnectionFailure) {
        this.retryOnConnectionFailure = retryOnConnectionFailure;
    }

    public void setCacheKeySuffix(String cacheKeySuffix) {
        this.cacheKeySuffix = cacheKeySuffix;
    }

    /**
     * Builds a method without reflection: no public, encrypt or multipart flag and no command, and
     * handler p reads argument p.
     */
    public ApiMethod(String baseUrl, List<ConfigSetter> paramHandlers,
                     String httpMethod, boolean isTrade, boolean isCacheable, long cacheValidity,
                     Type responseType, MediaType contentType, Headers headers, String apiPath) {
        this.baseUrl = baseUrl;
        this.paramHandlers = paramHandlers;
        this.handlerArgIndexes = null;
        this.parameterCount = 0;
        this.httpMethod = httpMethod;
        this.isPublic = false;
        this.isTrade = isTrade;
        this.isCacheable = isCacheable;
        this.cacheValidity = cacheValidity;
        this.isEncrypt = false;
        this.isMultipart = false;
        this.responseType = responseType;
        this.apiPath = apiPath;
        this.contentType = contentType;
        this.headers = headers;
        this.mockData = "";
    }

    /**
     * Copies the parser's results; the handler list and index list are assigned by reference.
     */
    private ApiMethod(ApiMethodParser apiMethodParser) {
        this.httpMethod = ApiMethodParser.getHttpMethod(apiMethodParser);
        this.isPublic = ApiMethodParser.isPublic(apiMethodParser);
        this.isTrade = ApiMethodParser.isTrade(apiMethodParser);
        this.isCacheable = ApiMethodParser.isCacheable(apiMethodParser);
        this.cacheValidity = ApiMethodParser.getCacheValidity(apiMethodParser);
        this.isEncrypt = ApiMethodParser.isEncrypt(apiMethodParser);
        this.baseUrl = ApiMethodParser.getBaseUrl(apiMethodParser);
        this.apiPath = ApiMethodParser.getRelativeUrl(apiMethodParser);
        this.headers = ApiMethodParser.getHeaders(apiMethodParser);
        this.paramHandlers = ApiMethodParser.getParameterHandlers(apiMethodParser);
        this.handlerArgIndexes = apiMethodParser.handlerArgIndexes;
        this.parameterCount = apiMethodParser.parameterAnnotations.length;
        this.contentType = ApiMethodParser.getContentType(apiMethodParser);
        this.isMultipart = ApiMethodParser.isMultipart(apiMethodParser);
        this.responseType = ApiMethodParser.getResponseType(apiMethodParser);
        this.mockData = ApiMethodParser.getMockData(apiMethodParser);
        this.cmd = ApiMethodParser.getCmd(apiMethodParser);
        this.cmdType = ApiMethodParser.getCmdType(apiMethodParser);
    }

    /**
     * Parses one interface method; build should run once per parser, because handlers and indexes
     * accumulate in its lists.
     */
    final static class ApiMethodParser {
        private final Method method;
        private final Annotation[] annotations;
        private final Annotation[][] parameterAnnotations;
        private final Type[] parameterTypes;
        private boolean isEncrypt;
        private final List<ConfigSetter> parameterHandlers;
        private final List<Integer> handlerArgIndexes = new ArrayList<>();
        private boolean isTrade;
        private boolean isCacheable;
        private long cacheValidity;
        private boolean isPublic;
        private MediaType contentType;
        private boolean isMultipart;
        private Type responseType;
        private String mockData;
        private String relativeUrl;
        private String baseUrl;
        private Headers headers;
        private String httpMethod;
        private int cmd = 0;
        private int cmdType = 0;
        private boolean isSubscribe;
        private static final String GET_METHOD = "GET";
        private static final String POST_METHOD = "POST";
        private static final String PUT_METHOD = "PUT";
        private static final String DELETE_METHOD = "DELETE";

        /**
         * Reads the annotations, per-parameter annotations and generic parameter types through
         * reflection up front; nothing is validated until build.
         */
        ApiMethodParser(Method method) {
            this.parameterHandlers = new ArrayList<>();
            this.method = method;
            this.annotations = method.getAnnotations();
            this.parameterAnnotations = method.getParameterAnnotations();
            this.parameterTypes = method.getGenericParameterTypes();
        }

        static String getRelativeUrl(ApiMethodParser parser) {
            return parser.relativeUrl;
        }

        static String getBaseUrl(ApiMethodParser parser) {
            return parser.baseUrl;
        }

        static long getCacheValidity(ApiMethodParser parser) {
            return parser.cacheValidity;
        }

        static boolean isCacheable(ApiMethodParser parser) {
            return parser.isCacheable;
        }

        static int getCmd(ApiMethodParser parser) {
            return parser.cmd;
        }

        static int getCmdType(ApiMethodParser parser) {
            return parser.cmdType;
        }

        static MediaType getContentType(ApiMethodParser parser) {
            return parser.contentType;
        }

        static Headers getHeaders(ApiMethodParser parser) {
            return parser.headers;
        }

        static String getHttpMethod(ApiMethodParser parser) {
            return parser.httpMethod;
        }

        static boolean isEncrypt(ApiMethodParser parser) {
            return parser.isEncrypt;
        }

        static boolean isMultipart(ApiMethodParser parser) {
            return parser.isMultipart;
        }

        static boolean isPublic(ApiMethodParser parser) {
            return parser.isPublic;
        }

        static boolean isTrade(ApiMethodParser parser) {
            return parser.isTrade;
        }

        static String getMockData(ApiMethodParser parser) {
            return parser.mockData;
        }

        static List getParameterHandlers(ApiMethodParser parser) {
            return parser.parameterHandlers;
        }

        static Type getResponseType(ApiMethodParser parser) {
            return parser.responseType;
        }

        /**
         * Appends the declaring class and method name so failures point at the interface method;
         * the message goes through String.format, so literal percent signs in it must be doubled.
         */
        private RuntimeException newError(String message, Object... args) {
            return new IllegalArgumentException(String.format(message, args)
                    + "\n for method "
                    + method.getDeclaringClass().getSimpleName()
                    + "." + method.getName(), null);
        }

        /**
         * Parameter numbers in messages are one-based, so p of 0 reads as parameter #1.
         */
        private RuntimeException newParamError(int p, String message, Object... args) {
            return newError(message + " (parameter #" + (p + 1) + ")", args);
        }

        private Headers parseHeaders(String[] headers) {
            Headers.Builder builder = new Headers.Builder();
            for (String header : headers) {
                // Splits at the first separator found, so the value may contain it again; a
                // separator at the very start or end would leave an empty name or value and is
                // rejected.
                int colon = header.indexOf(58);
                if (colon == -1 || colon == 0 || colon == header.length() - 1) {
                    throw newError("@Headers value must be in the form \"Name: Value\". Found: \"%s\"", header);
                }
                String headerName = header.substring(0, colon);
                // Only the value is trimmed; the name keeps any surrounding spaces.
                String headerValue = header.substring(colon + 1).trim();
                // A Content-Type entry becomes contentType instead of a header, and a later one
                // overwrites an earlier one.
                if ("Content-Type".equalsIgnoreCase(headerName)) {
                    MediaType type = MediaType.parse(headerValue);
                    if (type == null) {
                        throw newError("Malformed content type: %s", headerValue);
                    }
                    this.contentType = type;
                } else {
                    builder.add(headerName, headerValue);
                }
            }
            return builder.build();
        }

        /**
         * Each verb annotation also supplies the relative URL, so both are set together, and a
         * second verb annotation fails.
         */
        private void setHttpMethod(String httpMethod, String value) {
            if (this.httpMethod != null) {
                throw newError("Only one HTTP method is allowed. Found: %s and %s.", this.httpMethod, httpMethod);
            }

            this.httpMethod = httpMethod;
            this.relativeUrl = value;
        }

        /**
         * Annotations not listed here are ignored, so unrelated annotations on the method do not
         * fail the parse.
         */
        private void parseMethodAnnotation(Annotation annotation) {

            if (annotation instanceof GET) {
                setHttpMethod(GET_METHOD, ((GET) annotation).value());
            } else if (annotation instanceof POST) {
                setHttpMethod(POST_METHOD, ((POST) annotation).value());
            } else if (annotation instanceof PUT) {
                setHttpMethod(PUT_METHOD, ((PUT) annotation).value());
            } else if (annotation instanceof DELETE) {
                setHttpMethod(DELETE_METHOD, ((DELETE) annotation).value());
            } else if (annotation instanceof IsPublic) {
                // A later @IsPublic overwrites an earlier one; without any, the flag stays false.
                this.isPublic = ((IsPublic) annotation).value();
            } else if (annotation instanceof IsTrade) {
                this.isTrade = ((IsTrade) annotation).value();
            } else if (annotation instanceof Cacheable) {
                Cacheable cacheable = (Cacheable) annotation;
                this.isCacheable = cacheable.value();
                this.cacheValidity = cacheable.cacheValidity();
            } else if (annotation instanceof com.melritec.core.network.annotation.Headers) {
                String[] headersToParse = ((com.melritec.core.network.annotation.Headers) annotation).value();
                if (headersToParse.length == 0) throw newError("@Headers annotation is empty.");
                headers = parseHeaders(headersToParse);
            } else if (annotation instanceof Multipart) {
                isMultipart = true;
            } else if (annotation instanceof BaseUrl) {
                String baseUrl = ((BaseUrl) annotation).value();
                // The base URL is checked with URLUtil.isValidUrl; this error lacks the method
                // name that newError adds.
                if (!URLUtil.isValidUrl(baseUrl)) {
                    throw new IllegalArgumentException("Illegal URL: " + baseUrl);
                }

                this.baseUrl = baseUrl;
            } else if (annotation instanceof Mock) {
                mockData = ((Mock) annotation).value();
            } else if (annotation instanceof Cmd) {
                cmd = ((Cmd) annotation).value();
            } else if (annotation instanceof Subscribe) {
                isSubscribe = ((Subscribe) annotation).value();
            } else if (annotation instanceof CmdType) {
                cmdType = ((CmdType) annotation).value();
            }
        }

        /**
         * Each recognized annotation adds one handler, so a parameter with two such annotations
         * gets two handlers reading the same argument.
         */
        private void parseParameterAnnotations(int p, Annotation[] annotations) {
            boolean hasAnnotation = false;
            for (Annotation annotation : annotations) {
                if (annotation instanceof BaseUrl) {
                    BaseUrl baseUrl = (BaseUrl) annotation;
                    if (TextUtils.isEmpty(baseUrl.value()))
                        throw newParamError(p, "@BaseUrl annotation must supply a name");
                    parameterHandlers.add(new ConfigSetter.BaseUrlSetter(baseUrl.value()));
                    hasAnnotation = true;
                } else if (annotation instanceof Param) {
                    Param param = (Param) annotation;
                    if (TextUtils.isEmpty(param.value()))
                        throw newParamError(p, "@Param annotation must supply a name");
                    parameterHandlers.add(new ConfigSetter.ParamSetter(param.value(), RequestParam.TYPE_RAW, false));
                    hasAnnotation = true;
                } else if (annotation instanceof ParamEncrypt) {
                    ParamEncrypt paramEncrypt = (ParamEncrypt) annotation;
                    if (TextUtils.isEmpty(paramEncrypt.value()))
                        throw newParamError(p, "@Param annotation must supply a name");
                    // One encrypted parameter marks the whole method as encrypted.
                    isEncrypt = true;
                    parameterHandlers.add(new ConfigSetter.ParamSetter(paramEncrypt.value(), RequestParam.TYPE_RAW, true));
                    hasAnnotation = true;
                } else if (annotation instanceof ParamMap) {
                    ParamMap param = (ParamMap) annotation;
                    if (TextUtils.isEmpty(param.value()))
                        throw newParamError(p, "@Param annotation must supply a name");
                    parameterHandlers.add(new ConfigSetter.ParamSetter(param.value(), RequestParam.TYPE_MAP, false));
                    hasAnnotation = true;
                } else if (annotation instanceof ParamArray) {
                    ParamArray param = (ParamArray) annotation;
                    if (TextUtils.isEmpty(param.value()))
                        throw newParamError(p, "@Param annotation must supply a name");
                    parameterHandlers.add(new ConfigSetter.ParamSetter(param.value(), RequestParam.TYPE_SIMPLE, false));
                    hasAnnotation = true;
                } else if (annotation instanceof Path) {
                    Path path = (Path) annotation;
                    if (TextUtils.isEmpty(path.value()))
                        throw newParamError(p, "@Path annotation must supply a name");
                    parameterHandlers.add(new ConfigSetter.PathParamSetter(path.value()));
                    hasAnnotation = true;
                } else if (annotation instanceof CacheKeySuffix) {
                    CacheKeySuffix suffix = (CacheKeySuffix) annotation;
                    if (TextUtils.isEmpty(suffix.value()))
                        throw newParamError(p, "@CacheKeySuffix annotation must supply a name");
                    parameterHandlers.add(new ConfigSetter.TrimmedStringSetter(suffix.value()));
                    hasAnnotation = true;
                } else if (annotation instanceof SpecialParam) {
                    SpecialParam suffix = (SpecialParam) annotation;
                    if (TextUtils.isEmpty(suffix.value()))
                        throw newParamError(p, "@SpecialParam annotation must supply a name");
                    parameterHandlers.add(new ConfigSetter.HalfLoginSetter(suffix.value()));
                    hasAnnotation = true;
                } else if (annotation instanceof PBParam) {
                    // @PBParam adds no handler and only satisfies the annotation requirement;
                    // command methods read their first argument into pbRequest instead.
                    hasAnnotation = true;
                }
            }

            // Pads the index list with p for every handler this parameter added, keeping it as
            // long as the handler list; after parameter 1 adds two handlers to a list of one, the
            // indexes become 0, 1, 1.
            while (handlerArgIndexes.size() < parameterHandlers.size()) {
                handlerArgIndexes.add(p);
            }

            // A parameter with no recognized annotation fails here even if it carries other
            // annotations.
            if (!hasAnnotation) {
                throw newParamError(p, "Parameter must use Annotations.");
            }
        }

        /**
         * Runs before the method annotations are read, so an unregistered return class fails even
         * when everything else is valid.
         */
        private void parseReturnType() {
            if (!getServices().contains(method.getReturnType())) {
                throw newError("Service methods must return XLCall<T>.");
            }

            Type returnType = method.getGenericReturnType();
            if (NetworkUtils.hasTypeVariable(returnType)) {
                throw newError(
                        "Method return type must not include a type variable or wildcard: %s", returnType);
            }

            // For a registered type parameterized with Foo, the response type is Foo; a raw
            // registered type gives String.
            if (returnType instanceof ParameterizedType) {
                this.responseType = NetworkUtils.getTypeArgument(0, (ParameterizedType) returnType);
            } else {
                this.responseType = String.class;
            }

            if (this.responseType == null) throw newError("Resolve response type error");
        }

        ApiMethod build() {
            parseReturnType();
            for (Annotation annotation : annotations) {
                parseMethodAnnotation(annotation);
            }

            // Methods marked by @Subscribe, or with cmd of 1 or more, may omit both the verb and
            // the URL.
            if (httpMethod == null && !isSubscribe && cmd <= 0) {
                throw newError("HTTP method annotation is required (e.g., @GET, @POST, etc.).");
            }

            if (relativeUrl == null && !isSubscribe && cmd <= 0) {
                throw newError("Missing either @%s URL", httpMethod);
            }

            // Parameters are parsed in declaration order, which fixes the order of the handlers
            // and their argument indexes.
            int parameterCount = parameterAnnotations.length;
            for (int p = 0; p < parameterCount; p++) {
                Type parameterType = parameterTypes[p];
                if (NetworkUtils.hasTypeVariable(parameterType)) {
                    throw newParamError(p, "Parameter type must not include a type variable or wildcard: %s", parameterType);
                }
                parseParameterAnnotations(p, parameterAnnotations[p]);
            }

            // The constructor copies the finished state, so the parser is not needed afterwards.
            return new ApiMethod(this);
        }
    }
}
