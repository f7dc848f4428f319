package com.lansator.chat;

/**
 * 消息扩展属性处理器
 */
public interface AttributeHandler<T> {
    /**
     * 处理方法
     *
     * @param message 接收到的消息扩展内容
     */
    void onAttributeReceived(String message);

    /**
     * 当前处理器对应的属性的名字
     *
     * @return 如: msg
     */
    String getAttributeName();
}
