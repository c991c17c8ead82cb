package com.branoro.cmmessage.core.service;

import com.branoro.cmmessage.core.api.dto.ResultCode;
import com.branoro.cmmessage.core.api.dto.request.BaseReq;
import com.branoro.cmmessage.core.api.dto.request.DeleteForm;
import com.branoro.cmmessage.core.api.exception.BaseException;
import com.branoro.cmmessage.core.api.exception.ObjectNotFoundException;
import com.branoro.cmmessage.core.api.exception.TeamIdAuthException;
import com.branoro.cmms.base.Result;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

public class BaseServiceFacade<T extends BaseReq> {

    protected final Map<Long, T> items = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong();
    private final Class<T> type;

    public BaseServiceFacade(Class<T> type) {
        this.type = type;
    }

    public static Result result(Supplier<Object> body) {
        try {
            return new Result(ResultCode.OK, ResultCode.getMessage(ResultCode.OK), body.get());
        } catch (BaseException e) {
            return new Result(e.getCode(), e.getMessage(), null);
        }
    }

    public static <E> List<E> slice(List<E> list, int pageNum, int pageSize) {
        int from = Math.min(list.size(), Math.max(pageNum - 1, 0) * pageSize);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }

    public T find(long id) {
        T item = items.get(id);
        if (item == null) {
            throw new ObjectNotFoundException(id, type);
        }
        return item;
    }

    public T own(long id, long teamId) {
        T item = find(id);
        if (item.getTeamId() != teamId) {
            throw new TeamIdAuthException();
        }
        return item;
    }

    protected long store(T req) {
        req.setId(ids.incrementAndGet());
        req.setCreateTime(new Date());
        items.put(req.getId(), req);
        return req.getId();
    }

    public Result save(T req) {
        return result(() -> store(req));
    }

    public Result update(T req) {
        return result(() -> {
            req.setCreateTime(own(req.getId(), req.getTeamId()).getCreateTime());
            items.put(req.getId(), req);
            return req.getId();
        });
    }

    public Result delete(DeleteForm form) {
        return result(() -> {
            form.getIds().forEach(id -> own(id, form.getTeamId()));
            items.keySet().removeAll(form.getIds());
            return form.getIds().size();
        });
    }

    public Result getById(long id) {
        return result(() -> find(id));
    }

    public Result page(long teamId, String title, Date startDate, Date endDate, int pageNum, int pageSize) {
        return page(teamId, title, startDate, endDate, pageNum, pageSize, item -> true);
    }

    protected Result page(long teamId, String title, Date startDate, Date endDate, int pageNum, int pageSize, Predicate<T> filter) {
        return result(() -> {
            List<T> found = items.values().stream()
                    .filter(i -> i.getTeamId() == teamId && (title == null || i.getTitle() != null && i.getTitle().contains(title))
                            && (startDate == null || !i.getCreateTime().before(startDate))
                            && (endDate == null || !i.getCreateTime().after(endDate)) && filter.test(i))
                    .sorted(Comparator.comparingLong(BaseReq::getId).reversed())
                    .collect(Collectors.toList());
            Map<String, Object> page = new HashMap<>();
            page.put("total", found.size());
            page.put("list", slice(found, pageNum, pageSize));
            return page;
        });
    }
}
