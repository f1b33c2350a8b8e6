// Stand-in for the Tencent YSDK relation (friend/profile) query result.
package com.tencent.ysdk.module.user;

public class UserRelationRet {
    public int flag;
}
