package com.vallelia.news.splashlibrary.bean;

/**
 * The cached splash config as Gson reads it. Nothing reads its fields, so it has none: any JSON
 * object parses to it.
 */
public class BeanResponse {
}
